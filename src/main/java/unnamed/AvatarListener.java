package unnamed;

/** A host whose collapsing app bar its file lists read, restore and collapse. */
public interface AvatarListener {
    int getAppBarOffset();

    void setAppBarOffset(int offset);

    void collapseAppBar();
}
