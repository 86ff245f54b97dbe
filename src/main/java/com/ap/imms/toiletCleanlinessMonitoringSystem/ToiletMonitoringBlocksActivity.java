/*
 * Lets the user pick a block of toilets for a school and gender, or enter fixture counts for a new
 * block, and hands either choice on to the types screen. The block list comes from MasterDB for
 * today's date plus the schoolId and genderType extras of the launching intent. It is loaded in
 * onCreate and again on each onResume once the device check passes. Saving writes one summary row
 * plus placeholder rows for each fixture, then moves on only if the summary insert succeeded. The
 * blockNum field is shared by list rendering, row clicks and saving, so its value depends on which
 * row was last drawn or tapped.
 */
package com.ap.imms.toiletCleanlinessMonitoringSystem;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import base.BaseActivity;
import app.util.ViewStateUtils;
import com.ap.imms.MyApplication;
import com.ap.imms.R;
import com.ap.imms.db.MasterDB;
import com.ap.imms.helper.Common;
import com.ap.imms.helper.CustomAlert;
import com.ap.imms.imms.DashBoard;
import com.ap.imms.imms.LoginActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ToiletMonitoringBlocksActivity extends BaseActivity {

    /**
     * Controls the bottom sheet that holds the count fields; it is hideable so that saving or
     * tapping the touch view can move it to STATE_HIDDEN.
     */
    BottomSheetBehavior behavior;
    private final int blockCount = 0;
    private CoordinatorLayout coordinatorLayout;
    private TextView touch, blocksHeading;
    private ImageView headerImage;
    private Button blocksNext;
    MasterDB masterDB;
    /**
     * Block labels such as "Block1" for today. DataAdapter reads this field directly, so setBlocks
     * replacing it is what makes a new adapter show fresh rows.
     */
    private ArrayList<String> list=new ArrayList<>();
    /**
     * Captured once in initialiseViews, so every date this activity writes or queries is the day
     * it was created, even if the screen stays open past midnight.
     */
    Date date;
    private Dialog dialog;
    SimpleDateFormat dateFormat;
    private EditText noOfToiletsEt, noOfUrinalsEt, noOfWashbasinsEt;
    /**
     * Number after "Block" for the current row. It is written by getView for each row drawn and by
     * row clicks, and read by saveBlocks, so new counts go to whichever block was set last.
     */
    private int blockNum;


    ArrayList<String> lavatoryList=new ArrayList<>();
    ArrayList<String> toiletList=new ArrayList<>();
    private ListView blocksList;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toilet_monitoring_blocks);

        // Views, MasterDB and the date format must exist before setBlocks runs, because it queries
        // the database with the formatted date.
        initialiseViews();
        setBlocks();
        findViewById(R.id.logoutButton).setOnClickListener((View v)->{
            Common.logoutService(this);
        });

        headerImage.setOnClickListener((View v)->openDashboard(v));

        touch.setOnClickListener((View v)->collapseSheet(v));

        blocksNext.setOnClickListener((View v) -> saveBlocks(v));



    }

    /**
     * Shows a dialog that cannot be cancelled and whose Ok button only dismisses it; used when a
     * tapped block is already complete.
     */
    private void AlertUser(String s) {
        new AlertDialog.Builder(this).
                setTitle(getResources().getString(R.string.app_name)).setMessage(s).
                setCancelable(false).setPositiveButton("Ok", (DialogInterface di, int i) -> {
            dismissAlert(di, i);
        }).show();

    }
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // If the session was lost while the app was in the background, it returns to
        // LoginActivity. FLAG_ACTIVITY_CLEAR_TOP brings an existing login screen forward and
        // finishes the activities above it.
        if (Common.getSessionId() == null || ViewStateUtils.getSessionIdLength() == 0) {
            Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // checkDeviceIntegrity returns a status string. Any of the three named values shows an
        // exit dialog; any other value reloads the block list, so changes made in later screens
        // appear on return.
        String isRooted = MyApplication.checkDeviceIntegrity(ToiletMonitoringBlocksActivity.this);
        if (isRooted.equalsIgnoreCase("Rooted")) {
            new CustomAlert().showAlertDialogToExit(ToiletMonitoringBlocksActivity.this, "The device has been rooted. The application won't run on rooted devices.");
        } else if (isRooted.equalsIgnoreCase("Tampered")) {
            new CustomAlert().showAlertDialogToExit(ToiletMonitoringBlocksActivity.this, "This app has been tampered. The application will not run");
        } else if (isRooted.equalsIgnoreCase("DeveloperOptions")) {
            new CustomAlert().showAlertDialogToExit(ToiletMonitoringBlocksActivity.this, "Please disable Developer Options to use the app.");
        } else {
            setBlocks();
        }
    }


    private static void dismissAlert(DialogInterface di, int i) {
        di.dismiss();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    private void initialiseViews() {

        blocksList = findViewById(R.id.blocksList);
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        View bottomSheet = findViewById(R.id.bottom_sheet);
        touch = findViewById(R.id.Tv);
        blocksHeading = findViewById(R.id.blocksHeading);
        // The heading shows the genderType extra, the same value used as a query key throughout
        // this screen.
        blocksHeading.setText(getIntent().getStringExtra("genderType"));
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setHideable(true);
        noOfToiletsEt = findViewById(R.id.no_of_toilets_Et);
        noOfUrinalsEt = findViewById(R.id.no_of_urinals_Et);
        noOfWashbasinsEt = findViewById(R.id.no_of_washbasins_Et);
        blocksNext = findViewById(R.id.blocks_next);
        masterDB = new MasterDB(ToiletMonitoringBlocksActivity.this);
        date = new Date();
        // Locale.US keeps the digits fixed, so stored and queried dates share one two-digit day,
        // two-digit month, four-digit year form.
        dateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
        headerImage = findViewById(R.id.detailsButton);

    }

    private void collapseSheet(View v) {
        behavior.setState(
                BottomSheetBehavior.STATE_HIDDEN);
    }

    private void openDashboard(View v) {
        Intent intent = new Intent(getApplicationContext(), DashBoard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Acts only when validate passes. The summary row is built in the order schoolId, genderType,
     * block label, toilets, urinals, wash basins, date, and indices 3 and 5 are read back below as
     * the toilet and wash basin counts.
     */
    private void saveBlocks(View v) {
        if (validate()) {
            behavior.setState(
                    BottomSheetBehavior.STATE_HIDDEN);
            Intent i = new Intent(this, ToiletMonitoringTypesActivity.class);
            i.putExtra("ToiletsCount", noOfToiletsEt.getText().toString());
            i.putExtra("UrinalsCount", noOfUrinalsEt.getText().toString());
            i.putExtra("WashBasinCount", noOfWashbasinsEt.getText().toString());
            i.putExtra("schoolId", getIntent().getStringExtra("schoolId"));
            i.putExtra("genderType", getIntent().getStringExtra("genderType"));
            // The label is "Block" plus blockNum, so with blockNum 2 both the next screen and the
            // database see "Block2".
            i.putExtra("blockNum", "Block" + blockNum);

            ArrayList<String> data = new ArrayList<>();
            data.add(getIntent().getStringExtra("schoolId"));
            data.add(getIntent().getStringExtra("genderType"));
            data.add("Block" + blockNum);
            data.add(noOfToiletsEt.getText().toString());
            data.add(noOfUrinalsEt.getText().toString());
            data.add(noOfWashbasinsEt.getText().toString());
            data.add(dateFormat.format(date));

            // The result of this summary insert decides whether to move on; the placeholder rows
            // below are inserted whatever it returns.
            boolean result = masterDB.insertToiletDetails(data);
            ArrayList<ArrayList<String>> toiletListData = new ArrayList<>();
            // This runs j = 1..count inclusive. For example, "3" gives Toilet1, Toilet2 and
            // Toilet3, and "0" gives no rows. validate() checks only for emptiness; the fields
            // take digits only, so the text parses here.
            for (int j = 1; j < Integer.parseInt(data.get(3)) + 1; j++) {
                // Every child row has 15 columns: schoolId, genderType, block label, item name,
                // seven "NA" placeholders, the date, then three more "NA".
                ArrayList<String> individualToiletData = new ArrayList<>();
                individualToiletData.add(getIntent().getStringExtra("schoolId"));
                individualToiletData.add(getIntent().getStringExtra("genderType"));
                individualToiletData.add("Block" + blockNum);
                individualToiletData.add("Toilet" + j);
                individualToiletData.add("NA");
                individualToiletData.add("NA");
                individualToiletData.add("NA");
                individualToiletData.add("NA");
                individualToiletData.add("NA");
                individualToiletData.add("NA");
                individualToiletData.add("NA");
                individualToiletData.add(dateFormat.format(date));
                individualToiletData.add("NA");
                individualToiletData.add("NA");
                individualToiletData.add("NA");
                toiletListData.add(individualToiletData);
            }
            // Uses the same inclusive loop over the wash basin count at index 5, so "2" yields
            // WashBasin1 and WashBasin2.
            for (int j = 1; j < Integer.parseInt(data.get(5)) + 1; j++) {
                ArrayList<String> individualWashBasinData = new ArrayList<>();
                individualWashBasinData.add(getIntent().getStringExtra("schoolId"));
                individualWashBasinData.add(getIntent().getStringExtra("genderType"));
                individualWashBasinData.add("Block" + blockNum);
                individualWashBasinData.add("WashBasin" + j);
                individualWashBasinData.add("NA");
                individualWashBasinData.add("NA");
                individualWashBasinData.add("NA");
                individualWashBasinData.add("NA");
                individualWashBasinData.add("NA");
                individualWashBasinData.add("NA");
                individualWashBasinData.add("NA");
                individualWashBasinData.add(dateFormat.format(date));
                individualWashBasinData.add("NA");
                individualWashBasinData.add("NA");
                individualWashBasinData.add("NA");
                toiletListData.add(individualWashBasinData);
            }

            // Urinals get exactly one row whatever the urinal count, including zero.
            ArrayList<String> individualUrinalsData = new ArrayList<>();
            individualUrinalsData.add(getIntent().getStringExtra("schoolId"));
            individualUrinalsData.add(getIntent().getStringExtra("genderType"));
            individualUrinalsData.add("Block" + blockNum);
            individualUrinalsData.add("Urinals");
            individualUrinalsData.add("NA");
            individualUrinalsData.add("NA");
            individualUrinalsData.add("NA");
            individualUrinalsData.add("NA");
            individualUrinalsData.add("NA");
            individualUrinalsData.add("NA");
            individualUrinalsData.add("NA");
            individualUrinalsData.add(dateFormat.format(date));
            individualUrinalsData.add("NA");
            individualUrinalsData.add("NA");
            individualUrinalsData.add("NA");
            toiletListData.add(individualUrinalsData);

            // Each block gets one BlockPhoto row, so 3 toilets and 2 basins give 3 + 2 + 1 + 1 = 7
            // child rows.
            ArrayList<String> individualBlockPhotoData = new ArrayList<>();
            individualBlockPhotoData.add(getIntent().getStringExtra("schoolId"));
            individualBlockPhotoData.add(getIntent().getStringExtra("genderType"));
            individualBlockPhotoData.add("Block" + blockNum);
            individualBlockPhotoData.add("BlockPhoto");
            individualBlockPhotoData.add("NA");
            individualBlockPhotoData.add("NA");
            individualBlockPhotoData.add("NA");
            individualBlockPhotoData.add("NA");
            individualBlockPhotoData.add("NA");
            individualBlockPhotoData.add("NA");
            individualBlockPhotoData.add("NA");
            individualBlockPhotoData.add(dateFormat.format(date));
            individualBlockPhotoData.add("NA");
            individualBlockPhotoData.add("NA");
            individualBlockPhotoData.add("NA");
            toiletListData.add(individualBlockPhotoData);

            masterDB.insertToiletWashBasinDetails(toiletListData);

            if (result) {
                startActivity(i);
            } else {
                // On failure a custom dialog appears with its yes button hidden. Only the no
                // button remains, and it dismisses the dialog through closeDialog.
                Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/times.ttf");
                CustomAlert customAlert = new CustomAlert();
                dialog = customAlert.showAlertDialog(this, tf,
                        "Failed to save blocks data. Please try again");
                ImageView yes = dialog.findViewById(R.id.yes);
                ImageView cancel = dialog.findViewById(R.id.no);
                yes.setVisibility(View.GONE);
                cancel.setOnClickListener(view -> closeDialog(view));
            }

        }
    }

    private void closeDialog(View v) {
        dialog.dismiss();
    }

    /**
     * Reloads labels for today, this school and this gender. It installs a new adapter so the list
     * count follows the replaced list field.
     */
    private void setBlocks() {
        list = masterDB.getBlockListDetails(dateFormat.format(date), getIntent().getStringExtra("schoolId")
                , getIntent().getStringExtra("genderType"));

        DataAdapter adapter = new DataAdapter(this, 0, list);
        blocksList.setAdapter(adapter);
    }

    /**
     * Checks the three fields in order and stops at the first empty one, focusing it and setting
     * its error. Only emptiness is tested, so "0" passes.
     */
    private boolean validate() {
        if (noOfToiletsEt.getText().toString().equalsIgnoreCase("")) {
            noOfToiletsEt.requestFocus();
            noOfToiletsEt.setError("Enter no of Toilets");
            return false;
        } else if (noOfUrinalsEt.getText().toString().equalsIgnoreCase("")) {
            noOfUrinalsEt.requestFocus();
            noOfUrinalsEt.setError("Enter no of Urinals");
            return false;
        } else if (noOfWashbasinsEt.getText().toString().equalsIgnoreCase("")) {
            noOfWashbasinsEt.requestFocus();
            noOfWashbasinsEt.setError("Enter no of Wash Basins");
            return false;
        }
        return true;
    }

    /**
     * Renders block labels from the activity's list field. The constructor's list argument is not
     * stored, and getCount returns the field's size, or 0 when the field is null or empty.
     */
    public class DataAdapter extends ArrayAdapter<String> {
        LayoutInflater layoutInflater;
        private ViewHolder holder;

        public DataAdapter(Context context, int textViewResourceId,
                           ArrayList<String> filteredArrayList) {
            super(context, textViewResourceId);
            layoutInflater = (LayoutInflater.from(ToiletMonitoringBlocksActivity.this));
        }


        @Override
        public int getCount() {
            int size = 0;
            if (list != null && list.size() > 0) {return list.size();             }
            return size;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // Rows are recycled: a row is inflated and its holder tagged only when there is no
            // view to reuse; otherwise the tagged holder is taken back.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.list_item_1, null);

                holder = new ViewHolder();
                holder.listItem = (TextView) convertView.findViewById(R.id.listItem);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.listItem.setText(list.get(position));
            // the block number is what follows "Block" in the block label
            blockNum=Integer.parseInt(list.get(position).replace("Block", ""));
            // A block counts as finished when its individual count from MasterDB equals its final
            // count; finished rows are drawn in brown.
            if(masterDB.getCountofBlocksIndividual(getIntent().getStringExtra("schoolId"),getIntent().getStringExtra("genderType"), "Block"+blockNum)==masterDB.getFinalCount(getIntent().getStringExtra("schoolId"),getIntent().getStringExtra("genderType"), "Block"+blockNum)){
                holder.listItem.setTextColor(getResources().getColor(R.color.brown));
            }

            convertView.setOnClickListener(v -> {
                // Recomputed on click because the field may have been overwritten by other rows
                // rendering. For "Block12", blockNum is 12. A label with more than digits after
                // "Block" throws NumberFormatException.
                blockNum=Integer.parseInt(list.get(position).replace("Block", ""));
                int countOfBlocksIndividual=masterDB.getCountofBlocksIndividual(getIntent().getStringExtra("schoolId"),getIntent().getStringExtra("genderType"), "Block"+blockNum);
                int finalCount=masterDB.getFinalCount(getIntent().getStringExtra("schoolId"),getIntent().getStringExtra("genderType"), "Block"+blockNum);
                // Finished blocks only show an alert. Other blocks open the capture list and then
                // the types screen, both with CLEAR_TOP.
                if(countOfBlocksIndividual==finalCount){
                    AlertUser("Data Has Been Already Submitted");
                }else {

                        Intent i = new Intent(ToiletMonitoringBlocksActivity.this, ToiletMonitoringCaptureListActivity.class);
                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);

                        // Counts come from the stored summary row at indices 3, 4 and 5 (toilets,
                        // urinals, wash basins), queried for today with the user name as a further
                        // argument. With no row, all three stay "0".
                        toiletList = masterDB.getToiletDetails(dateFormat.format(date), getIntent().getStringExtra("schoolId"),
                                getIntent().getStringExtra("genderType"), "Block" + blockNum, Common.getUserName());
                        String toilet = "0", urinal = "0", washbasin = "0";
                        if (toiletList.size() > 0) {
                            toilet = toiletList.get(3);
                            urinal = toiletList.get(4);
                            washbasin = toiletList.get(5);
                        }
                        // Started second, right after the capture list, carrying the same extras
                        // that saveBlocks sends.
                        Intent intent = new Intent(ToiletMonitoringBlocksActivity.this, ToiletMonitoringTypesActivity.class);
                        intent.putExtra("ToiletsCount", toilet);
                        intent.putExtra("UrinalsCount", urinal);
                        intent.putExtra("WashBasinCount", washbasin);
                        intent.putExtra("schoolId", getIntent().getStringExtra("schoolId"));
                        intent.putExtra("genderType", getIntent().getStringExtra("genderType"));
                        intent.putExtra("blockNum", "Block" + blockNum);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    }
            });

            return convertView;
        }

        public class ViewHolder {
            TextView listItem;

        }
    }
}
