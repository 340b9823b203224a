package unnamed;

/**
 * The view state of a presenter, under the name its generated subclasses extend: it stands for its
 * views, passes each call on to the attached ones and replays to a view that attaches what it has
 * not seen yet (BaseDialogAction).
 */
public abstract class MvpPresenterBase extends BaseDialogAction {
}
