/*
 * Contract for path items that expose a display name.
 */
package tr.com.sysabex.data.ui;

public interface BreadcrumbPathItemVo {
    String getName();
}
