/*
 * Callback contract for receiving a loaded match or innings model along with the identifier it was
 * loaded for.
 */
package com.zennolor.arbohub.cricket.callback;

import com.zennolor.arbohub.cricket.model.InningsModel;
import com.zennolor.arbohub.cricket.model.MatchModel;

public interface CricketDataListener {
    void onMatchLoaded(MatchModel matchModel, String matchId);
    void onInningsLoaded(InningsModel inningsModel, String inningsId);
}
