/*
 * On each text change, rebuilds searchModel from listModels and sets a new adapter on listView, so
 * the list follows the search box. The before and after callbacks do nothing.
 */
package com.renbeza.dictionary;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Fills searchModel with the words of listModels whose English begins with the typed text,
 * ignoring case, and shows them; an empty box shows listModels again.
 */
public class SearchWatcher implements TextWatcher {
    private ListView listView;
    private ArrayList<ListModel> listModels;
    private ArrayList<ListModel> searchModel;

    public SearchWatcher(ListView listView, ArrayList<ListModel> listModels, ArrayList<ListModel> searchModel) {
        this.listView = listView;
        this.listModels = listModels;
        this.searchModel = searchModel;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both sides are lowercased, so "wAT" matches Watch and Water.
        String typed = s.toString().toLowerCase();
        // searchModel is the caller's list and is emptied first, so results for the previous text
        // never remain.
        searchModel.clear();
        for (ListModel listModel : listModels) {
            if (listModel.getEnglish().toLowerCase().startsWith(typed)) {
                searchModel.add(listModel);
            }
        }
        // Every word starts with the empty text, yet in that case the full listModels is shown
        // rather than the filtered copy.
        listView.setAdapter(new AlternateRowCursorAdapter(listView.getContext(),
                typed.length() == 0 ? listModels : searchModel));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
