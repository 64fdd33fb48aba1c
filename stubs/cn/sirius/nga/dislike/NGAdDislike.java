// Stand-in for the UC ad SDK's dislike types.
package cn.sirius.nga.dislike;

public class NGAdDislike {
    public interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
