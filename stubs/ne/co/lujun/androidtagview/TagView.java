// Stand-in for androidtagview (not served): one tag, a rounded text that reports taps.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        /**
         * This stub draws no cross, so onTagCrossClick is never called; the library calls it when
         * a tag's cross icon is enabled and tapped.
         */
        void onTagCrossClick(int position);
    }

    public TagView(Context context, final String text, final int position, final OnTagClickListener listener) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setText(text);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        setTextColor(0xFF555555);
        setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
        GradientDrawable ground = new GradientDrawable();
        ground.setColor(0xFFF2F2F2);
        ground.setCornerRadius(14 * density);
        setBackground(ground);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onTagClick(position, text);
                }
            }
        });
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onTagLongClick(position, text);
                }
                return listener != null;
            }
        });
    }
}
