/*
 * Mutable record of one group picker row, with a no-argument constructor so its fields can be
 * filled one by one.
 */
package app.group;

/**
 * One group in the group picker. An empty groupId stands for "create a new group".
 */
public final class GroupItem {
    public String title;
    public String groupId;
    /**
     * Marks the group currently chosen in the list.
     */
    public boolean selected;

    public GroupItem() {
    }

    public GroupItem(String title, String groupId, boolean selected) {
        this.title = title;
        this.groupId = groupId;
        this.selected = selected;
    }
}
