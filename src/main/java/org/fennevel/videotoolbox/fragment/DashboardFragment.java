/*
 * Supplies a static dashboard screen: the fragment only inflates its layout and adds no listeners
 * or state.
 */
package org.fennevel.videotoolbox.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import unnamed.LayoutIds;

public class DashboardFragment extends Fragment {
	public DashboardFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Passing false lets the fragment manager attach the returned view to container itself;
		// attaching here as well would add it twice.
		return inflater.inflate(LayoutIds.fragment_dashboard, container, false);
	}
}
