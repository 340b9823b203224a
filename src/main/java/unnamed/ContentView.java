/*
 * View contract for a screen that shows content and can start or stop a refresh indicator.
 */
package unnamed;

public interface ContentView extends BaseView {
	void setRefreshing(boolean refreshing);

	void showContent();
}
