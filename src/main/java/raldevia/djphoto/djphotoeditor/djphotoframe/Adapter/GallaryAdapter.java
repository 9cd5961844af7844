/*
 * Feeds a GridView one ImageView per string in the caller's list, each string parsed as a Uri and
 * shown cropped to fill its cell. getCount and getItem read that list on every call rather than a
 * copy. getView reuses the cell the grid hands back and rebinds only its picture.
 */
package raldevia.djphoto.djphotoeditor.djphotoframe.Adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid cells for the paths of the list it is given. It keeps that list itself, so a refill of the
 * list shows in the grid.
 */
public class GallaryAdapter extends BaseAdapter {

    private final Context context;
    private final ArrayList<String> paths;

    public GallaryAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object getItem(int position) {
        return paths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every recycled view the grid passes back was made below.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Full column width, 300 pixels high; a recycled cell keeps this layout and scale
            // type, so only the image is rebound.
            imageView.setLayoutParams(new GridView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The picture is decoded while the cell is bound, on the calling thread.
        imageView.setImageURI(Uri.parse(paths.get(position)));
        return imageView;
    }
}
