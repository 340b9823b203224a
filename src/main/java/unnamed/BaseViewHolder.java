package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The row holder that the app's adapters create and bind. */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
