/*
 * Fetches search suggestions off the main thread and shows them in the search activity's list.
 * doInBackground requests the suggestion URL for the query and returns the q strings from the
 * response's g array. onPostExecute replaces the activity's history items with them as type-0
 * SuggestItems.
 */
package app.search.web;

import android.os.AsyncTask;
import android.view.View;

import app.http.HttpClient;
import app.net.HttpResponse;

import com.elderex.search.search.searchActivity;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SuggestTask extends AsyncTask {
    // The suggestion service; the query goes after it, URL-encoded.
    public static String SUGGEST_URL = "https://www.baidu.com/sugrec?prod=pc&wd=";

    public final searchActivity activity;

    public SuggestTask(searchActivity context) {
        this.activity = context;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Only the first parameter is used as the query.
        Object[] queries = params;
        String url = SUGGEST_URL + URLEncoder.encode((String) queries[0]);

        try {
            HttpResponse response = HttpClient.getInstance().get(url);
            // No response gives an empty list; a status outside 200 to 299, or an I/O or JSON
            // error, gives null. onPostExecute treats both as nothing to show.
            if (response == null) {
                return new ArrayList();
            }

            int statusCode = response.code;
            if (200 > statusCode || 299 < statusCode) {
                return null;
            }
            String responseString = response.body.string();

            // Parse JSON and extract "g" field
            JSONObject jsonObject = new JSONObject(responseString);
            // For example {"g":[{"q":"a"},{"q":"b"}]} yields [a, b]; a missing g or q throws
            // JSONException and returns null.
            JSONArray gArray = jsonObject.getJSONArray("g");

            // Populate ArrayList with "q" values from each JSON object
            ArrayList arrayList = new ArrayList();
            for (int i = 0; i < gArray.length(); i++) {
                JSONObject item = gArray.getJSONObject(i);
                String q = item.getString("q");
                arrayList.add(q);
            }
            return arrayList;
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        List<String> suggestions = (List<String>) result;

        // Only a non-empty list replaces the shown items; null or empty keeps the current list and
        // its visibility unchanged.
        if (suggestions != null && !suggestions.isEmpty()) {
            this.activity.historyItems.clear();
            for (String item : suggestions) {
                // Create SuggestItem object
                SuggestItem suggestItem = new SuggestItem(0, item);
                this.activity.historyItems.add(suggestItem);
            }

            this.activity.historyAdapter.notifyDataSetChanged();
            this.activity.binding.historyList.setVisibility(View.VISIBLE);
        }
    }
}
