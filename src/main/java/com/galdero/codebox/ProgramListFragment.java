/*
 * Lists every program from the bundled database as cards showing name and summary, under an ad
 * banner, and reports the tapped program's name to the host activity. onCreate loads the list once
 * and closes the database. onAttach requires the host to implement OnItemSelectedListener, and
 * onDetach swaps in a no-op listener so taps while detached go nowhere. The inner adapter keeps a
 * full copy of the list so filter can narrow the shown rows and restore them, and the checked row
 * position survives recreation through the saved state.
 */
package com.galdero.codebox;

import android.app.Activity;
import android.content.Context;
import android.database.SQLException;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProgramListFragment extends ListFragment {
	DataBaseHelper myDbHelper;
	String choosen;
	ContentAdapter adapter;

	/**
	 * Implemented by the host activity, which receives the name of the tapped card.
	 */
	public interface OnItemSelectedListener {
		public void onItemSelected(String chosen);
	}

	/**
	 * Does nothing; it is held while detached so the click handler never needs a null check.
	 */
	private static OnItemSelectedListener mDummyListener = new OnItemSelectedListener() {
		@Override
		public void onItemSelected(String chosen) {
		}
	};

	private OnItemSelectedListener mListener = mDummyListener;

	private static final String STATE_ACTIVATED_POSITION = "activated_position";
	/**
	 * The checked row, or INVALID_POSITION when none is checked; it is written only through
	 * setActivatedPosition.
	 */
	private int mActivatedPosition = ListView.INVALID_POSITION;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myDbHelper = new DataBaseHelper(getActivity());
		try {
			myDbHelper.openDataBase();
		} catch (SQLException sqle) {
			throw sqle;
		}
		// The list is read while the database is open and the database is closed right after, so
		// the adapter keeps only plain objects.
		ArrayList<ProgramMenuItem> program_list = myDbHelper.getProgramList();
		adapter = new ContentAdapter(getActivity(), program_list);
		setListAdapter(adapter);
		try {
			myDbHelper.close();
		} catch (SQLException sqle) {
			throw sqle;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.program_list, container, false);
		AdView mAdView = (AdView) v.findViewById(R.id.ad);
		// Registers the emulator as a test device, so runs on an emulator receive test ads.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();
		mAdView.loadAd(adRequest);
		return v;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// This restore happens here, after the list view exists, because setActivatedPosition
		// calls getListView.
		if (savedInstanceState != null
				&& savedInstanceState.containsKey(STATE_ACTIVATED_POSITION)) {
			setActivatedPosition(savedInstanceState
					.getInt(STATE_ACTIVATED_POSITION));
		}
		getListView().setDivider(null);
		getListView().setDividerHeight(0);
		getListView().setFastScrollEnabled(true);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (!(activity instanceof OnItemSelectedListener)) {
			throw new IllegalStateException(
					"Activity must implement fragment's callbacks.");
		}
		mListener = (OnItemSelectedListener) activity;
	}

	@Override
	public void onDetach() {
		super.onDetach();

		mListener = mDummyListener;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Nothing is saved when no row is checked, so a restore keeps the default
		// INVALID_POSITION.
		if (mActivatedPosition != ListView.INVALID_POSITION) {
			outState.putInt(STATE_ACTIVATED_POSITION, mActivatedPosition);
		}
	}

	/**
	 * Single choice mode keeps one tapped row checked. Call it only after the view exists, since
	 * getListView needs it.
	 */
	public void setActivateOnItemClick(boolean activateOnItemClick) {
		getListView().setChoiceMode(
				activateOnItemClick ? ListView.CHOICE_MODE_SINGLE
						: ListView.CHOICE_MODE_NONE);
	}

	private void setActivatedPosition(int position) {
		// For INVALID_POSITION it unchecks the previously stored row before forgetting it.
		if (position == ListView.INVALID_POSITION) {
			getListView().setItemChecked(mActivatedPosition, false);
		} else {
			getListView().setItemChecked(position, true);
		}
		mActivatedPosition = position;
	}

	class ContentAdapter extends BaseAdapter {
		Context c;
		/**
		 * program_list is the shown list: the same object passed in, changed in place by filter.
		 * arraylist is the full copy it is rebuilt from.
		 */
		List<ProgramMenuItem> program_list = null;
		ArrayList<ProgramMenuItem> arraylist;

		class ViewHolder {
			TextView myprgname, myprgdesc;

			public ViewHolder(View v) {
				myprgname = (TextView) v.findViewById(R.id.card_text);
				myprgdesc = (TextView) v.findViewById(R.id.card_summary);
			}
		}

		public ContentAdapter(Context context, List<ProgramMenuItem> program_list) {
			c = context;
			this.program_list = program_list;
			arraylist = new ArrayList<ProgramMenuItem>();
			arraylist.addAll(program_list);
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			final ViewHolder holder;
			// Recycled rows reuse their ViewHolder, so findViewById runs only when a row is first
			// inflated.
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) c
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.card_list_item, parent,
						false);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.myprgname.setText(program_list.get(position).getName());
			holder.myprgdesc.setText(program_list.get(position).getSummary());
			// A fresh listener is set on every bind, so a recycled row reports the name at its
			// current position.
			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
						mListener.onItemSelected(program_list.get(position).getName());
				}
			});
			return convertView;
		}

		// Keeps only the programs whose name contains the given text
		public void filter(String charText) {
			// Matching ignores case in the default locale. For example, "SO" becomes "so", which
			// keeps "Bubble Sort" but drops "Linked List". Empty text restores the whole list.
			charText = charText.toLowerCase(Locale.getDefault());
			program_list.clear();
			if (charText.length() == 0) {
				program_list.addAll(arraylist);
			} else {
				for (ProgramMenuItem prg : arraylist) {
					if (prg.getName().toLowerCase(Locale.getDefault())
							.contains(charText)) {
						program_list.add(prg);
					}
				}
			}
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return program_list.size();
		}

		@Override
		public ProgramMenuItem getItem(int arg0) {
			return program_list.get(arg0);
		}

		@Override
		public long getItemId(int arg0) {
			// The position doubles as the id, so ids follow the filtered order.
			return arg0;
		}
	}
}
