package unnamed;

import android.view.View;

import cn.ralrotra.client3475370.view.CShakeView;

/** The shake view whose shown item a tap opens. */
public final class ShakeHolder {
    final CShakeView shakeView;

    public ShakeHolder(CShakeView shakeView) {
        this.shakeView = shakeView;
    }

    /** Makes a tap on the item's view open the item's first action. */
    public void bind(View itemView) {
        // A new listener on every bind, so rebinding a recycled view replaces the old one.
        itemView.setOnClickListener(new ShakeClickListener(this));
    }
}
