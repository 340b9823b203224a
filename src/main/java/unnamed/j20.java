package unnamed;

/** Lambda under its short name. */
public abstract class j20<R> extends Lambda<R> {
    public j20(int arity) {
        super(arity);
    }
}
