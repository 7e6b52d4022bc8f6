/*
 * Passes each spinner selection to the rotate tool as a Direction. When the selection is cleared,
 * the tool's direction stays as it was.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    final RotateTool owner;
    final Spinner spinner;

    SpinnerSelectionListener(RotateTool owner, Spinner spinner) {
        this.owner = owner;
        this.spinner = spinner;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The cast relies on the spinner's items being Direction values, which
        // DirectionSpinnerAdapter supplies.
        owner.setDirection((Direction)spinner.getItemAtPosition(position));
    }

    public void onNothingSelected(AdapterView<?> parent) {

    }
}
