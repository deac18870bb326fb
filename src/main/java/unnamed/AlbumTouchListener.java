/*
 * Turns a finished touch on the album into a one-step move of its Gallery. The down point is
 * stored on AlbumActivity, and the up point is compared with it.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3475370.AlbumActivity;

/** Swipes the album: a horizontal swipe of 50 dp or more shows the next or the previous picture. */
public final class AlbumTouchListener implements TouchEventListener {
    private final AlbumActivity activity;

    public AlbumTouchListener(AlbumActivity activity) {
        this.activity = activity;
    }

    public final void onTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                AlbumActivity.setTouchStartX(activity, event.getX());
                AlbumActivity.setTouchStartY(activity, event.getY());
                break;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - AlbumActivity.getTouchStartX(activity);
                float dy = event.getY() - AlbumActivity.getTouchStartY(activity);
                // A leftward swipe (negative dx) targets the next picture and a rightward one the
                // previous; from position 2, dx = -120 px targets 3.
                int position = AlbumActivity.getGallery(activity).getSelectedItemPosition() + (dx < 0 ? 1 : -1);
                // The move happens only when the horizontal distance reaches 50 dp in pixels,
                // exceeds the vertical distance, and the target lies inside the paths. The caption
                // then counts from 1, e.g. 4 / 7.
                if (Math.abs(dx) >= AppUtils.dipToPx(activity, 50) && Math.abs(dx) > Math.abs(dy)
                        && position >= 0 && position < AlbumActivity.getImagePaths(activity).length) {
                    AlbumActivity.getGallery(activity).setSelection(position, true);
                    AlbumActivity.getCaptionView(activity).setText((position + 1) + " / "
                            + AlbumActivity.getImagePaths(activity).length);
                }
                break;
        }
    }
}
