/*
 * Binds each FileListItem to a row showing an icon, name, size text and date text, using the file
 * list item layout for every position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class FileListAdapter extends ArrayAdapter<FileListItem> {

  public FileListAdapter(Context context, ArrayList<FileListItem> items) {
    super(context, FileLayoutIds.file_list_item, items);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View row;
    // Inflates only when the list offers no recycled row, so scrolling does not create a new view
    // per item.
    if (convertView == null) {
      LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      row = inflater.inflate(FileLayoutIds.file_list_item, null);
    }
    else {
      row = convertView;
    }

    FileListItem item = getItem(position);
    
    ImageView icon = (ImageView) row.findViewById(ViewIds4.icon);
    TextView name = (TextView) row.findViewById(ViewIds4.name);
    TextView size = (TextView) row.findViewById(ViewIds4.size);
    TextView date = (TextView) row.findViewById(ViewIds4.date);

    // Every view is set on each call, because a reused row still shows the previous item's values.
    icon.setImageResource(item.getIconResId());
    name.setText(item.name);
    size.setText(item.getSizeText());
    date.setText(item.getDateText());

    return row;
  }
}
