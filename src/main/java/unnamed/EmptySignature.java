/*
 * Single shared DigestSignable that writes no bytes into any digest, so it adds nothing to a hash
 * built from several signables.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * An empty implementation of DigestSignable.
 */
public final class EmptySignature implements DigestSignable {
  private static final EmptySignature INSTANCE = new EmptySignature();

  /**
   * Private so getInstance's shared INSTANCE is the only object of this type.
   */
  private EmptySignature() {}

  public static EmptySignature getInstance() {
    return INSTANCE;
  }

  @Override
  public void updateDigest(MessageDigest messageDigest) {}

  public String toString() {
    return "EmptySignature";
  }
}
