/*
 * Immutable wrapper whose equality, hash and string form all come from the token string alone;
 * Objects.equal makes two null tokens compare equal.
 */
package app.auth;

import com.google.android.gms.common.internal.Objects;

public final class AuthToken {
    public final String token;

    public AuthToken(String str) {
        this.token = str;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof AuthToken)) {
            return false;
        }
        return Objects.equal(this.token, ((AuthToken) obj).token);
    }

    public final int hashCode() {
        return Objects.hashCode(this.token);
    }

    public final String toString() {
        return Objects.toStringHelper(this).add("token", this.token).toString();
    }
}
