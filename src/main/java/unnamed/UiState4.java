/*
 * Models locale selection as three states, Success, Loading and Error, each of which resolves to a
 * SuccessState through UiStateResolver. SuccessState carries the available locales and the
 * selected one. Loading and Error wrap a SuccessState, and Error adds a Throwable, so the locale
 * data can be reached from every state. All three are immutable value types whose equals, hashCode
 * and toString compare and print their fields.
 */
package unnamed;

import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface UiState4 {


    /**
     * Both fields are final; a change means calling copy, which builds a new instance.
     */
    final class SuccessState implements UiState4 {
        @NotNull private final List availableLocales;
        @NotNull private final Locale selectedLocale;



        @NotNull
        public final List getAvailableLocales() {
            return this.availableLocales;
        }

        @NotNull
        public final Locale getSelectedLocale() {
            return this.selectedLocale;
        }

        @NotNull
        @Override
        public SuccessState resolve() {
            return UiStateResolver.resolve(this);
        }

        @NotNull
        public final SuccessState copy(@NotNull List availableLocales, @NotNull Locale selectedLocale) {
            Intrinsics.checkNotNullParameter(availableLocales, "availableLocales");
            Intrinsics.checkNotNullParameter(selectedLocale, "selectedLocale");
            return new SuccessState(availableLocales, selectedLocale);
        }

        /**
         * Each mask bit takes the current field instead of the argument: bit 1 keeps
         * availableLocales and bit 2 keeps selectedLocale, and marker is never read. For example,
         * mask 1 with a new locale gives a copy holding the old list and the new locale, while
         * mask 3 copies both fields from state.
         */
        public static SuccessState copyWithDefaults(SuccessState state, List availableLocales, Locale selectedLocale, int mask, Object marker) {
            return state.copy((mask & 1) != 0 ? state.availableLocales : availableLocales, (mask & 2) != 0 ? state.selectedLocale : selectedLocale);
        }

        public String toString() {
            return "Success(availableLocales=" + this.availableLocales + ", selectedLocale=" + this.selectedLocale + ')';
        }

        public int hashCode() {
            int localesHash = this.availableLocales.hashCode();
            // Combines the two field hashes as list hash × 31 + locale hash; for example, hashes 2
            // and 5 give 67. Equal states get equal hashes, since equals compares the same two
            // fields.
            return localesHash * 31 + this.selectedLocale.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UiState4.SuccessState)) {
                return false;
            } else {
                UiState4.SuccessState that = (UiState4.SuccessState) other;
                if (!Intrinsics.areEqual(this.availableLocales, that.availableLocales)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.selectedLocale, that.selectedLocale)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        /**
         * The given list is stored as is, not copied, so later changes to it show through this
         * state.
         */
        public SuccessState(@NotNull List availableLocales, @NotNull Locale selectedLocale) {
            Intrinsics.checkNotNullParameter(availableLocales, "availableLocales");
            Intrinsics.checkNotNullParameter(selectedLocale, "selectedLocale");
            this.availableLocales = availableLocales;
            this.selectedLocale = selectedLocale;
        }
    }

    /**
     * Each implementation returns UiStateResolver's result for itself, so the choice of which
     * SuccessState a Loading or Error state yields is made in that resolver.
     */
    @NotNull
  SuccessState resolve();
  
    /**
     * Holds one SuccessState; its equality, hash and printed form all derive from that field
     * alone.
     */
    final class LoadingState implements UiState4 {
        @NotNull
        private final UiState4.SuccessState success;

        @NotNull
        public final UiState4.SuccessState getSuccess() {
            return this.success;
        }
        @NotNull
        @Override
        public UiState4.SuccessState resolve() {
            return UiStateResolver.resolve(this);
        }

        public String toString() {
            return "Loading(success=" + this.success + ')';
        }

        public int hashCode() {
            return this.success.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UiState4.LoadingState)) {
                return false;
            } else {
                UiState4.LoadingState that = (UiState4.LoadingState) other;
                if (!Intrinsics.areEqual(this.success, that.success)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public LoadingState(@NotNull UiState4.SuccessState success) {
            Intrinsics.checkNotNullParameter(success, "success");
            this.success = success;
        }
    }

    /**
     * Pairs a SuccessState with a Throwable; two instances are equal only when both fields match.
     */
    final class ErrorState implements UiState4 {
        @NotNull
        private final UiState4.SuccessState success;
        @NotNull
        private final Throwable throwable;

        @NotNull
        public final UiState4.SuccessState getSuccess() {
            return this.success;
        }

        @NotNull
        public final Throwable getThrowable() {
            return this.throwable;
        }

        @NotNull
        @Override
        public UiState4.SuccessState resolve() {
            return UiStateResolver.resolve(this);
        }

        public String toString() {
            return "Error(success=" + this.success + ", throwable=" + this.throwable + ')';
        }

        public int hashCode() {
            int successHash = this.success.hashCode();
            // Same 31-based combination as SuccessState, with the throwable's hash in place of the
            // locale's.
            return successHash * 31 + this.throwable.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof UiState4.ErrorState)) {
                return false;
            } else {
                UiState4.ErrorState that = (UiState4.ErrorState) other;
                if (!Intrinsics.areEqual(this.success, that.success)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.throwable, that.throwable)) {
                    return false;
                } else {
                    return true;
                }
            }
        }

        public ErrorState(@NotNull UiState4.SuccessState success, @NotNull Throwable throwable) {
            Intrinsics.checkNotNullParameter(success, "success");
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            this.success = success;
            this.throwable = throwable;
        }
    }
    
}
