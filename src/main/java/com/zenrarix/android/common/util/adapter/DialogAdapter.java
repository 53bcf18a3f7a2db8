/*
 * Shows a list of DialogListData items as rows that each hold one radio button with the item's
 * text and checked flag. setCheck gives single-choice behaviour by marking only the chosen
 * position and clearing every other item, then asks the list to redraw. The adapter keeps the
 * caller's list reference, so the flags it sets are seen by whoever passed the list in.
 */
package com.zenrarix.android.common.util.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.zenrarix.android.R;
import com.zenrarix.android.common.util.model.DialogListData;

import java.util.ArrayList;

public class DialogAdapter extends BaseAdapter {
	Context mContext;	
	ArrayList<DialogListData> list;
	
	public DialogAdapter(Context context, ArrayList<DialogListData> list){
		this.mContext = context;
		this.list = list;
	}
	
    @Override
    public int getCount() { 
        // A null or empty list reports zero rows, so getView is never asked for a row.
        return (list != null && list.size () > 0) ? list.size () : 0; 
    }     
      
    @Override
    public Object getItem(int position) { 
    	return (list != null && list.size () > 0) ? list.get(position) : null; 
    }     

    @Override 
    public long getItemId(int position) { 
        return position; 
    }     
      
    @Override 
    public View getView(int position, View convertView, ViewGroup parent) { 
        View view = null; 
          
        // A recycled row is reused, and only a fresh one is inflated; attachToRoot is false
        // because the list view adds the row itself.
        if (convertView == null ) { 
            LayoutInflater layoutInflater = LayoutInflater.from(mContext); 
            view = layoutInflater.inflate(R.layout.dialog_list_row, parent, false);
        } else { 
            view = convertView; 
        } 
      
        // Text and checked state are set on every call, so a reused row never keeps the previous
        // item's state.
        RadioButton radioBtn = view.findViewById(R.id.radioBtn);
        radioBtn.setText(list.get(position).getListText());
        radioBtn.setChecked(list.get(position).getListCheck());
        
        return view; 
    }     
    
    /**
     * A position outside the list clears every item, leaving nothing checked.
     */
    public void setCheck(int position) {
    	for(int i=0; i<list.size(); i++) {
    		if(position == i) {
    			list.get(i).setListCheck(true);
    		} else {
    			list.get(i).setListCheck(false);
    		}
    	}
    	notifyDataSetChanged(); 
    }
    
}
