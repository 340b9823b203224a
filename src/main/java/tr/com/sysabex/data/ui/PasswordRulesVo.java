/*
 * Value object for password rules: whether a password is required, its minimum length, and three
 * character-rule flags. equals, hashCode and toString all cover the same five fields, so instances
 * with equal settings behave as one key in sets and maps. differsFrom runs the same comparison
 * against loose values without building a second instance.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class PasswordRulesVo {
    public static final int $stable = 8;
    private final boolean allowSequential;
    private final boolean containsNumberAndLetter;
    private final boolean containsUpperAndLowerCase;
    private boolean isPasswordRequired;
    private final int minPasswordLength;

    public PasswordRulesVo(final boolean isPasswordRequired, final int minPasswordLength, final boolean containsUpperAndLowerCase, final boolean containsNumberAndLetter, final boolean allowSequential) {
        this.isPasswordRequired = isPasswordRequired;
        this.minPasswordLength = minPasswordLength;
        this.containsUpperAndLowerCase = containsUpperAndLowerCase;
        this.containsNumberAndLetter = containsNumberAndLetter;
        this.allowSequential = allowSequential;
    }

    /**
     * Returns true as soon as any of the five values differs, which is the negation of equals
     * against an instance built from these arguments. For example, rules (true, 8, true, false,
     * false) compared with (true, 8, true, false, true) return true, because only the sequential
     * flag differs.
     */
    public final boolean differsFrom(final boolean passwordRequired, final int minLength, final boolean upperAndLowerCase, final boolean numberAndLetter, final boolean sequential) {
        return this.isPasswordRequired != passwordRequired || this.minPasswordLength != minLength || this.containsUpperAndLowerCase != upperAndLowerCase || this.containsNumberAndLetter != numberAndLetter || this.allowSequential != sequential;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof PasswordRulesVo)) {
            return false;
        }
        final PasswordRulesVo passwordRulesVo = (PasswordRulesVo)o;
        if (this.isPasswordRequired != passwordRulesVo.isPasswordRequired) {
            return false;
        }
        if (this.minPasswordLength != passwordRulesVo.minPasswordLength) {
            return false;
        }
        if (this.containsUpperAndLowerCase != passwordRulesVo.containsUpperAndLowerCase) {
            return false;
        }
        if (this.containsNumberAndLetter != passwordRulesVo.containsNumberAndLetter) {
            return false;
        }
        if (this.allowSequential != passwordRulesVo.allowSequential) {
            return false;
        }
        return true;
    }

    public final boolean isAllowSequential() {
        return this.allowSequential;
    }

    public final boolean isContainsNumberAndLetter() {
        return this.containsNumberAndLetter;
    }

    public final boolean isContainsUpperAndLowerCase() {
        return this.containsUpperAndLowerCase;
    }

    public final int getMinPasswordLength() {
        return this.minPasswordLength;
    }

    public final boolean isPasswordRequired() {
        return this.isPasswordRequired;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with multiplier 31. Boolean.hashCode gives 1231 for true and
        // 1237 for false, so with required true and length 8 the first step is 1231 * 31 + 8 =
        // 38169.
        return (((Boolean.hashCode(this.isPasswordRequired) * 31 + this.minPasswordLength) * 31 + Boolean.hashCode(this.containsUpperAndLowerCase)) * 31 + Boolean.hashCode(this.containsNumberAndLetter)) * 31 + Boolean.hashCode(this.allowSequential);
    }

    @Override
    public String toString() {
        return "PasswordRulesVo(isPasswordRequired=" + this.isPasswordRequired + ", minPasswordLength=" + this.minPasswordLength + ", containsUpperAndLowerCase=" + this.containsUpperAndLowerCase + ", containsNumberAndLetter=" + this.containsNumberAndLetter + ", allowSequential=" + this.allowSequential + ')';
    }
}
