/*
 * Builds the navigation menu rows from an array of labels, where the row position decides the icon
 * and whether a section header is shown. Positions 0 to 4 show a header with a section title.
 * Positions 5 to 9 hide the header and show only an icon. The label text comes from the
 * constructor's array by the same position, so the array's order must match these position checks.
 */
package br.com.evlebex.leaguesbr.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.evlebex.leaguesbr.R;

public class MenuAdapter extends ArrayAdapter<String>{
	
	private Activity context;
	/**
	 * The same array handed to ArrayAdapter. getView indexes it directly by position.
	 */
	private String[] objects;
	
	public MenuAdapter(Activity context, int textViewResourceId,
			String[] objects) {
		super(context, textViewResourceId, objects);
		this.context = context;
		this.objects = objects;
	}
	
	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Each call inflates a fresh item, so no header visibility or icon from another row
		// carries over.
		View item = inflater.inflate(R.layout.listviewitem_menu, null);
		
		TextView menuText = (TextView) item.findViewById(R.id.menuText);
		TextView menuHeader = (TextView) item.findViewById(R.id.txtHeader);
		ImageView menuImage = (ImageView) item.findViewById(R.id.menuImage);
		LinearLayout header = (LinearLayout) item.findViewById(R.id.menuHeader);
		
		// Positions 0 to 4 each start a section with header text and a visible header. A position
		// above 9 gets no icon or header change and keeps the layout's defaults.
		if( position == 0){
			
			menuHeader.setText("Início");
			header.setVisibility(LinearLayout.VISIBLE);
			menuImage.setImageDrawable(context.getResources().getDrawable(R.drawable.home));
			
		}else if (position == 1){
			
			menuHeader.setText("Campeonatos");
			header.setVisibility(LinearLayout.VISIBLE);
			menuImage.setImageDrawable(context.getResources().getDrawable(R.drawable.trophy));
			
		}else if( position == 2){
			
			menuHeader.setText("Times");
			header.setVisibility(LinearLayout.VISIBLE);
			menuImage.setImageDrawable(context.getResources().getDrawable(R.drawable.time));
			
		}else if( position == 3){
			
			menuHeader.setText("Ranking");
			header.setVisibility(LinearLayout.VISIBLE);
			menuImage.setImageDrawable(context.getResources().getDrawable(R.drawable.graph));
			
		}else if( position == 4){
			
			menuHeader.setText("Mais");
			header.setVisibility(LinearLayout.VISIBLE);
			menuImage.setImageDrawable(context.getResources().getDrawable(R.drawable.premium));
			
		}else if( position == 5){
			
			// From position 5 on, the header is hidden, so these rows show only an icon and a
			// label.
			header.setVisibility(LinearLayout.GONE);
			menuImage.setImageDrawable(context.getResources().getDrawable(R.drawable.mail));
			
		}
		else if( position == 6){
			
			header.setVisibility(LinearLayout.GONE);
			menuImage.setImageDrawable(context.getResources().getDrawable(R.drawable.erro));
			
		}else if( position == 7){
			
			header.setVisibility(LinearLayout.GONE);
			menuImage.setImageDrawable(context.getResources().getDrawable(R.drawable.mapp));
			
		}else if( position == 8){
			
			header.setVisibility(LinearLayout.GONE);
			menuImage.setImageDrawable(context.getResources().getDrawable(R.drawable.step));
			
		}else if( position == 9){
			
			header.setVisibility(LinearLayout.GONE);
			// Reuses the icon shown at position 7.
			menuImage.setImageDrawable(context.getResources().getDrawable(R.drawable.mapp));
			
		}
		
		// The position stays in range because getCount returns the ArrayAdapter count built from
		// this same array.
		menuText.setText(objects[position]);
		
		return item;
	}
	

}
