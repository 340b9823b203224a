/*
 * Immutable description of a function reference: its arity, optional receiver, owner class, name,
 * signature and packed flag bits. Equality and hashing cover all seven fields, so two references
 * to the same function on equal receivers compare equal. toString is delegated to
 * Reflection.renderLambdaToString.
 */
package unnamed;

import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class AdaptedFunctionReference implements hT, Serializable {

    private final int arity;
    private final int flags;

    private final Class owner;
    private final String name;
    private final String signature;
    protected final Object receiver;
    private final boolean isTopLevel;

    public AdaptedFunctionReference(int arity,
              Object receiver,
              Class ownerClass,
              String name,
              String signature,
              int flagBits) {
        this.receiver = receiver;
        this.owner = ownerClass;
        this.name = name;
        this.signature = signature;
        // Bit 0 of flagBits marks a top-level owner and the remaining bits shift down into flags;
        // for example, flagBits 5 (binary 101) gives isTopLevel true and flags 2.
        this.isTopLevel = (flagBits & 0x01) == 1;
        this.arity = arity;
        this.flags = flagBits >> 1;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public int hashCode() {
        Object receiver = this.receiver;
        // A null receiver or owner hashes as 0, but name and signature are dereferenced directly
        // and must be non-null. The values 1231 and 1237 are Boolean.hashCode for true and false.
        int result = (receiver != null ? receiver.hashCode() : 0) * 31;
        Class owner = this.owner;
        return (((((result + (owner != null ? owner.hashCode() : 0)) * 31 + name.hashCode()) * 31
                + signature.hashCode()) * 31 + (isTopLevel ? 1231 : 1237)) * 31 + arity) * 31 + flags;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdaptedFunctionReference)) return false;

        AdaptedFunctionReference that = (AdaptedFunctionReference) other;
        // The cheap int and boolean checks run first. Receiver and owner go through the
        // null-tolerant Intrinsics.areEqual. The instanceof test accepts any subclass, so
        // different subclasses with equal fields compare equal.
        return this.isTopLevel == that.isTopLevel
                && this.arity == that.arity
                && this.flags == that.flags
                && Intrinsics.areEqual(this.receiver, that.receiver)
                && Intrinsics.areEqual(this.owner, that.owner)
                && this.name.equals(that.name)
                && this.signature.equals(that.signature);
    }

    @Override
    public String toString() {
        return Reflection.renderLambdaToString(this);
    }

    public F00 getOwner() {
        Class owner = this.owner;
        // Returns null when no owner class was given. Otherwise isTopLevel selects which Reflection
        // lookup builds the owner.
        if (owner == null) return null;
        return isTopLevel ? Reflection.getOrCreateKotlinPackage(owner) : Reflection.getOrCreateKotlinClass(owner);
    }
}
