package unnamed;

/** The success state behind a locale selection state: the state itself, or the one it carries. */
public abstract class UiStateResolver {
    public static UiState4.SuccessState resolve(UiState4 state) {
        if (state instanceof UiState4.LoadingState) {
            return ((UiState4.LoadingState) state).getSuccess();
        }
        if (state instanceof UiState4.ErrorState) {
            return ((UiState4.ErrorState) state).getSuccess();
        }
        return (UiState4.SuccessState) state;
    }
}
