/*
 * Value holder for a socket error code and message, with equality, hashing and a text form built
 * from both fields.
 */
package tr.com.sysabex.data.ui;

import androidx.compose.runtime.internal.StabilityInferred;

import unnamed.Intrinsics;

@StabilityInferred(parameters = 1)
public final class SocketErrorEvent {
    private String code;
    private String message;

    public final String getCode() {
        return this.code;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SocketErrorEvent)) return false;
        SocketErrorEvent it = (SocketErrorEvent) o;
        // Two events are equal only when both code and message match, with two nulls counting as a
        // match.
        if (!Intrinsics.areEqual(this.code, it.code)) return false;
        if (!Intrinsics.areEqual(this.message, it.message)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        String str = code;
        // A null code hashes like the empty string, which is 0, so code null with message "x"
        // hashes to "x".hashCode().
        if (str == null) str = "";

        return str.hashCode() * 31 + (message == null ? 0 : message.hashCode());
    }

    @Override
    public String toString() {
        String code = this.code;
        String message = this.message;
        return "SocketErrorEvent(code=" + code + ", message=" + message + ")";
    }
}
