/*
 * Shows the saved favourite words, loaded once from FavDataBaseHandler into listModels and
 * displayed with alternating row colours. Typing in the search box hands filtering to
 * SearchWatcher, which shares listView, listModels and searchModel with this activity. A tap
 * copies the chosen word into static ListModel fields and opens Meaning. The delete button asks
 * for confirmation, clears every favourite and closes the screen. A banner ad is requested only
 * when a network connection is active, and it is hidden otherwise.
 */
package com.renbeza.dictionary;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class FavActivity extends AppCompatActivity {
    private ArrayList<ListModel> listModels;
    private ArrayList<ListModel> searchModel;
    private EditText searchBox;
    private ListView listView;
    private Button back,del;
    private AdView adView;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fav);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        adView = findViewById(R.id.adView);
        searchBox = findViewById(R.id.searchBox);

        // Starts empty and is handed to SearchWatcher. The click handler reads it whenever the
        // search box has text.
        searchModel = new ArrayList<ListModel>();

        listView = findViewById(R.id.list);


        // The list is read once here, so favourites added while this screen is open do not appear
        // until it is created again.
        listModels = infoListDetails();
        listView.setAdapter(new AlternateRowCursorAdapter(getApplicationContext(),listModels));
        searchBox.addTextChangedListener(new SearchWatcher(listView,listModels,searchModel));

        del = findViewById(R.id.del);

        del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeleteFavDialog();
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(),Meaning.class);
                // An empty search box means position indexes the full listModels. Otherwise
                // position is taken as an index into searchModel, so the two lists must match what
                // the ListView shows.
                if(searchBox.getText().length() == 0){
                    // The chosen word reaches Meaning through static ListModel fields rather than
                    // intent extras. The fields are all set before startActivity below.
                    ListModel.TableId = listModels.get(position).getId();
                    ListModel.meanEnglish = listModels.get(position).getEnglish();
                    ListModel.meanMean = listModels.get(position).getHindi();
                    Log.i("data " ,"   "+ListModel.TableId);
                }else{
                    ListModel.TableId = searchModel.get(position).getId();
                    ListModel.meanEnglish = searchModel.get(position).getEnglish();
                    ListModel.meanMean = searchModel.get(position).getHindi();
                    Log.i("data " ,"   "+ListModel.TableId);
                }
                startActivity(intent);
            }
        });
        // The ad is only requested when isOnline reports a connected network. Before building the
        // request, several test device ids are added to it.
        if(isOnline()) {
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            adBuilder.addTestDevice("DCAF78B2CE47C7139F7A17319FF14023");
            adBuilder.addTestDevice("F2E2197159EDA00D7EE0F7BC66340893");
            adBuilder.addTestDevice("3EB2BBE0EC31342D58526894ED855AC7");
            adBuilder.addTestDevice("9D7AB3F47C8B4E4A0DEAF564686C5B4F");

            AdRequest adRequest = adBuilder.build();
            //Display the Ad
            adView.loadAd(adRequest);
            adView.setVisibility(View.VISIBLE);
            Log.i("net ", "Avalable");
        }else{
            Log.i("net ", "Not Avalable");
            // GONE, rather than INVISIBLE, frees the space the banner would take up when offline.
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Copies each favourite row into a ListModel, looking up columns by name. SubId becomes the
     * model's id, and that id is later passed on as the dictionary row id. The rows come sorted by
     * English, because that is the order FavDataBaseHandler.getAllWord uses.
     */
    public ArrayList<ListModel> infoListDetails(){
        ArrayList<ListModel> modelArrayList = new ArrayList<ListModel>();
        FavDataBaseHandler favDataBaseHandler = new FavDataBaseHandler(getApplicationContext());
        // getAllWord calls open again on its own, and the matching close below shuts the
        // connection that opening stored.
        favDataBaseHandler.open();
        Cursor cursor = favDataBaseHandler.getAllWord();
        if(cursor.moveToFirst()){
            do{
                ListModel listModel = new ListModel();
                listModel.setEnglish(cursor.getString(cursor.getColumnIndex("English")));
                listModel.setHindi(cursor.getString(cursor.getColumnIndex("Hindi")));
                listModel.setId(cursor.getInt(cursor.getColumnIndex("SubId")));
                modelArrayList.add(listModel);
            }while(cursor.moveToNext());
        }
        // The cursor is closed before the handler, because closing the handler closes the database
        // the cursor reads from.
        cursor.close();
        favDataBaseHandler.close();
        return modelArrayList;
    }

    /**
     * Shows only the confirmation dialog. The deletion itself is in deleteFavDialog, which the OK
     * button calls, and Cancel does nothing.
     */
    protected void DeleteFavDialog(){
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setTitle("Delete Favourite Words");
        alertDialogBuilder
                .setMessage("Are you sure to delete Favorites Words?")
                .setPositiveButton("OK",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        deleteFavDialog();
                    }
                })
                .setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {

                    }
                });
        alertDialogBuilder.show();
    }

    public void deleteFavDialog(){
        FavDataBaseHandler favDataBaseHandler = new FavDataBaseHandler(getApplicationContext());
        // deleteEntry opens and closes its own connection, so there is no open call here.
        favDataBaseHandler.deleteEntry();
        searchBox.setText("");
        // The activity finishes instead of reloading, so the now-stale list is never shown again.
        finish();
    }

    /**
     * Returns true only when there is an active network that is connected or connecting,
     * available, and connected. No active network gives false.
     */
    private boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()
                && cm.getActiveNetworkInfo().isAvailable()
                && cm.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }
}
