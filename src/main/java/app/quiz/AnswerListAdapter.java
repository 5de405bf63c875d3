/*
 * Fills each row of the answer list with the decrypted text of a LevelInfo and an icon chosen by
 * its score, and writes the row count into the owning activity.
 */
package app.quiz;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrolio.activty.Liste;
import com.evrolio.capitalcityquiz.R;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import quiz.LevelInfo;

/**
 * Row adapter for the answer list: each row shows the decrypted text and a status icon.
 */
public final class AnswerListAdapter extends ArrayAdapter {

    public final Liste activity;
    public final int layoutRes;
    public final List items;
    public final Context context;

    /**
     * counter is set here to the list size; LoadQuestionsTask later shows it as the correct-answer
     * count.
     */
    public AnswerListAdapter(Liste outer, Liste ctx, ArrayList data) {
        super(ctx, R.layout.liste_row, data);
        this.activity = outer;
        this.layoutRes = R.layout.liste_row;
        this.items = data;
        this.context = ctx;
        activity.counter = data.size();
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        List items = this.items;
        Liste outer = this.activity;
        AnswerViewHolder vh = new AnswerViewHolder();

        // A new row is inflated without attaching it to parent, and its views are cached in the
        // tag; a recycled row reuses that holder.
        if (view == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            view = inflater.inflate(layoutRes, parent, false);
            vh.textView = (TextView) view.findViewById(R.id.alis);
            vh.imageView = (ImageView) view.findViewById(R.id.durum);
            view.setTag(vh);
        } else {
            vh = (AnswerViewHolder) convertView.getTag();
        }

        // If decrypt throws, the text is left as it was, which on a recycled row is the text of an
        // earlier item.
        try {
            vh.textView.setText(outer.decrypt(((LevelInfo) items.get(position)).text));
        } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException
                | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException ignored) {}

        // score picks the icon one-based: score 1 uses images[0] and score 3 uses images[2].
        vh.imageView.setImageResource(((int[]) outer.imageHolder.images)[(((LevelInfo) items.get(position)).score) - 1]);
        return view;
    }
}
