// Stand-in for androidx.recyclerview.widget.RecyclerView.State under its obfuscated name Z_2
// (AndroidX RecyclerView): the item count of the layout pass.
package h0;

public class Z_2 {
    int itemCount;

    public Z_2(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }
}
