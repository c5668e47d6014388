/*
 * Reads every dictionary row into ListModel objects once at creation and shows them through
 * AlternateRowCursorAdapter. The same listModels list backs the click listener, so a tapped
 * position maps straight to its word. That word is copied into ListModel's static fields before
 * Meaning starts. The history and favourites buttons only start their screens.
 */
package com.renbeza.dictionary;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * The app's start: lists every word of the dictionary, opens Meaning for a tapped word, and opens
 * the history and favourites screens.
 */
public class MainActivity extends AppCompatActivity {
    private ArrayList<ListModel> listModels;
    private ListView listView;
    private Button history,fav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        listView = findViewById(R.id.list);
        // Loaded before the adapter and listener are made, and kept in a field so the listener can
        // index it by row position.
        listModels = infoListDetails();
        listView.setAdapter(new AlternateRowCursorAdapter(getApplicationContext(),listModels));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Meaning reads the word from these static ListModel fields.
                ListModel.TableId = listModels.get(position).getId();
                ListModel.meanEnglish = listModels.get(position).getEnglish();
                ListModel.meanMean = listModels.get(position).getHindi();
                // Must follow the three assignments, since nothing else carries the word to
                // Meaning.
                startActivity(new Intent(getApplicationContext(),Meaning.class));
            }
        });

        history = findViewById(R.id.history);
        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),HistoryActivity.class));
            }
        });
        fav = findViewById(R.id.favourites);
        fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(),FavActivity.class));
            }
        });
    }

    /**
     * Builds one ListModel per dictionary row, in the table's order.
     */
    public ArrayList<ListModel> infoListDetails(){
        ArrayList<ListModel> modelArrayList = new ArrayList<ListModel>();
        // A fresh handler for each call; it and its cursor are closed before returning.
        DataBaseHandler dataBaseHandler = new DataBaseHandler(getApplicationContext());
        Cursor cursor = dataBaseHandler.getAllWord();
        // moveToFirst is false on an empty table, so the loop is skipped and an empty list is
        // returned.
        if(cursor.moveToFirst()){
            do{
                ListModel listModel = new ListModel();
                // Columns are read by position: 0 is the id, 1 the English and 2 the meaning.
                listModel.setId(cursor.getInt(0));
                listModel.setEnglish(cursor.getString(1));
                listModel.setHindi(cursor.getString(2));
                modelArrayList.add(listModel);
            }while(cursor.moveToNext());
        }
        cursor.close();
        dataBaseHandler.close();
        return modelArrayList;
    }
}
