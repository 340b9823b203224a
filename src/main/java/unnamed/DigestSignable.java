package unnamed;

import java.security.MessageDigest;

/**
 * Something that adds its identity to a digest (EmptySignature adds nothing).
 */
interface DigestSignable {
    void updateDigest(MessageDigest messageDigest);
}
