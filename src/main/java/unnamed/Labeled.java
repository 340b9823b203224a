package unnamed;

/**
 * An object that is referred to by name.
 */
public interface Labeled {

    /**
     * @return the name that identifies this object
     */
    String getLabel();

}
