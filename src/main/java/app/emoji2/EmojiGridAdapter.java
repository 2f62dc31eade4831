/*
 * Shows emoji codes in a grid: each cell inflates an image layout, looks up its code in the shared
 * EmojiUtils drawable map, and passes a tap with that code to whatever OnEmojiClickListener is
 * set.
 */
package app.emoji2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

import com.evsazo.game.R;

public class EmojiGridAdapter extends ArrayAdapter<String> {
    public OnEmojiClickListener listener;

    public EmojiGridAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
    }

    public static OnEmojiClickListener getListener(EmojiGridAdapter adapter) {
        return adapter.listener;
    }

    public void setListener(OnEmojiClickListener onEmojiClickListener) {
        this.listener = onEmojiClickListener;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(getContext(), R.layout.emoji_item, null);
        }
        // The click handler is attached again on every bind, so a recycled cell reports the
        // position it now shows, and the listener is read at tap time, so it may be set after
        // binding.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clicked) {
                if (EmojiGridAdapter.getListener(EmojiGridAdapter.this) != null) {
                    EmojiGridAdapter.getListener(EmojiGridAdapter.this).onClick(EmojiGridAdapter.this.getItem(position));
                }
            }
        });
        String emoji = getItem(position);
        ImageView imageView = view.findViewById(R.id.emoji_image);
        Integer drawableId = EmojiUtils.getEmojiMap().get(emoji);
        // A code missing from the map leaves the image as it was.
        if (drawableId != null) {
            imageView.setImageResource(drawableId.intValue());
        }
        return view;
    }

    public interface OnEmojiClickListener {
        void onClick(String emoji);
    }
}
