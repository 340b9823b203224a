package unnamed;

/** A page that tells which kind of file page it is (the action numbers of the file lists). */
public interface FileActionTypeProvider {
    int getCurrentPageType();
}
