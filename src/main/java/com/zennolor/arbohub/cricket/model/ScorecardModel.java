/*
 * Builds one scorecard display row: a player or label name, an optional dismissal line, a stats
 * string, and a viewType tag for the row layout. Three constructors build batting, bowling and
 * summary rows, and each shows a -1 count as 0 in its text.
 */
package com.zennolor.arbohub.cricket.model;

public class ScorecardModel {

    public String playerName;
    public String dismissal;
    public String stats;
    public String viewType;

    /**
     * Batting row: an empty dismissal marks the batter not out and adds "*" to the name. For
     * example, ("A", "", 45, 30) gives name "A*", dismissal "Not Out" and stats "45 (30)".
     * dismisalText must not be null, since isEmpty is called on it.
     */
    public ScorecardModel(String playerName, String dismisalText, int _stats, int _extraStats){
        if(_stats == -1) _stats = 0;
        if(_extraStats == -1) _extraStats = 0;

        this.playerName = playerName;
        this.dismissal = dismisalText;
        if(dismissal.isEmpty()){
            this.playerName = playerName + "*";
            this.dismissal = "Not Out";
        }
        this.stats = _stats + " (" + _extraStats + ")";

        viewType = "batting_view";
    }

    /**
     * Bowling row, with dismissal left null. For example, ("B", "4", 1, 28, 2) gives stats
     * "4-1-28-2", and any -1 count prints as 0, while overs is used as given.
     */
    public ScorecardModel(String name, String _overs, int _maidens, int _runs, int _wickets){
        this.playerName = name;
        if(_maidens == -1) _maidens = 0;
        if(_runs == -1) _runs = 0;
        if(_wickets == -1) _wickets = 0;
        this.stats = _overs + "-" + _maidens + "-" + _runs + "-" + _wickets;

        viewType = "bowling_view";
    }

    /**
     * Summary row chosen by exact title: "Extras" and "Total Runs" build a stats string, while any
     * other title becomes a label row with stats left null. title must not be null, since a switch
     * on a null String throws.
     */
    public ScorecardModel(String title, InningsModel inningsModel){
        playerName = title;
        switch (playerName) {
            case "Extras":
                int _nb = inningsModel.getNo_balls();
                // getNo_balls and getWide already map -1 to 0; for example, no balls 2, wides 5
                // and extras 9 give "9 (NB2, W5)".
                String nb = _nb == 0 ? "0" : String.valueOf(_nb);

                int _wd = inningsModel.getWide();
                String wd = _wd == 0 ? "0" : String.valueOf(_wd);

                // a missing (-1) extras count shows as a bare "0"
                int _ex = inningsModel.extras;
                stats = _ex == -1 ? "0" : _ex + " (NB" + nb + ", W" + wd+ ")";
                viewType = "other_view";
                break;
            case "Total Runs":
                int _wkts = inningsModel.getWickets();
                // Zero and -1 wickets both show "0"; for example, runs 150, wickets 4 and overs
                // "20" give "150 (4wkt, 20 overs)".
                String wkt = _wkts == 0 || _wkts == -1 ? "0" : String.valueOf(_wkts);

                // a missing (-1) run count shows as a bare "0"
                int _runs = inningsModel.getRuns();
                stats = _runs == -1 ? "0" : _runs + " (" + wkt +"wkt, " + inningsModel.getOvers() + " overs)";
                viewType = "other_view";
                break;
            default:
                viewType = "label_view";
                break;
        }
    }
}
