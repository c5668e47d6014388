package com.renbeza.dictionary;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

/**
 * Shows the word chosen through ListModel's static fields, records it in history, and adds it to
 * the favourites on request.
 */
public class Meaning extends AppCompatActivity {
    private ListView listView;
    private Button addFav;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.meaning);

        final ListModel listModel = new ListModel();
        listModel.setId(ListModel.TableId);
        listModel.setEnglish(ListModel.meanEnglish);
        listModel.setHindi(ListModel.meanMean);
        ArrayList<ListModel> listModels = new ArrayList<ListModel>();
        listModels.add(listModel);

        listView = findViewById(R.id.list);
        listView.setAdapter(new AlternateRowCursorAdapterMean(getApplicationContext(),listModels));

        // addEntry skips a word that is stored already, so each word is in history once.
        new HistoryDataBaseHandler(getApplicationContext()).addEntry(listModel);

        addFav = findViewById(R.id.addFav);
        addFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FavDataBaseHandler(getApplicationContext()).addEntry(listModel);
            }
        });
    }
}
