/*
 * Copies a cricket match model and a result string into a score card layout, and keeps the views
 * in step with later changes. The constructor finds the layout's views, clears their tags and
 * marks everything dirty. setModel and setResult store values and set dirty bits, and property
 * changes on the registered model arrive through onFieldChange, which sets one bit per changed
 * property. executeBindings takes and clears those bits under the instance lock, recomputes only
 * the values whose inputs are dirty, and writes only the affected views. Bit 0x800000 is part of
 * every update mask, so invalidateAll refreshes every bound view.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.cricket.model.CricketModel;
import com.zennolor.arbohub.common.state.ConfigPlaceholder;
import com.zennolor.arbohub.common.util.ViewUtils;

public class CricketScoreBinding extends CricketMatchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, each mapped to its slot in the array built by
     * mapBindings. Slots 17 to 28 are used here, and the root and the bound views take slots 0 to
     * 16.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.zennolor.arbohub.R.id.cv_main, 17);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.iv_main, 18);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.rl_header, 19);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.tv_live, 20);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.view_line, 21);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.ll_team_second_info_layout, 22);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.ll_second_team_score_layout, 23);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.label_vs, 24);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.ll_team_one_info_layout, 25);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.ll_team_info_layout, 26);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.ll_first_team_score_layout, 27);
        sViewsWithIds.put(com.zennolor.arbohub.R.id.tv_sponsor, 28);
    }
    // one bit per bound value that has to be refreshed; 0x800000 marks everything
    private long mDirtyFlags = -1L;
    /**
     * Slot 0 of the bindings array. In this class it is only used to clear its tag in the
     * constructor.
     */
    private final android.widget.LinearLayout rootLayout;

    public CricketScoreBinding(DataBindingComponent bindingComponent, View root) {
        // 29 is the size of the bindings array: one slot for each index from 0 to 28 used in the
        // super call and in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private CricketScoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed on is the number of observable fields this binding can register. It matches
        // the single local field id 0 used for the model in setModel and onFieldChange.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.CardView) bindings[17]
            , (android.support.v7.widget.AppCompatImageView) bindings[18]
            , (android.support.v7.widget.AppCompatImageView) bindings[9]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[21]
            );
        // Clearing the tags removes the binding markers the inflated layout left on the bound
        // views, so they carry no leftover tag once this binding owns them.
        this.firstTeamLogo.setTag(null);
        this.secondTeamLogo.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondTeamName.setTag(null);
        this.matchVenue.setTag(null);
        this.firstTeamScore.setTag(null);
        this.secondTeamScore.setTag(null);
        this.matchDate.setTag(null);
        this.matchStatus.setTag(null);
        this.seriesName.setTag(null);
        this.matchNumber.setTag(null);
        this.matchTime.setTag(null);
        this.winnerText.setTag(null);
        this.playerOfMatch.setTag(null);
        this.summaryText.setTag(null);
        this.footerText.setTag(null);
        this.tossInfo.setTag(null);
        // setRootTag lets the root view be mapped back to this binding. invalidateAll then
        // schedules the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with the full-refresh bit 0x800000 rather than adding to them.
     * Nothing is lost, because every mask in executeBindings contains that bit.
     */
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x800000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (73 == variableId) {
            setListener((ConfigPlaceholder) variable);
        }
        else if (72 == variableId) {
            setModel((CricketModel) variable);
        }
        else if (52 == variableId) {
            setResult((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(ConfigPlaceholder Listener) {
    }
    /**
     * updateRegistration moves the change listener at local field id 0 onto the new model, so its
     * property changes come back through onFieldChange. Bit 0x1 is in every model mask, so a new
     * model redraws all model-driven views. A null model is handled in executeBindings with 0 for
     * numbers and null for strings.
     */
    public void setModel(CricketModel Model) {
        updateRegistration(0, Model);
        this.cricketModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setResult(String Result) {
        this.result = Result;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((CricketModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into its dirty bit. fieldId 0 means the whole object changed and
     * sets 0x1, which every model mask includes. Each of the other twenty known ids sets one bit
     * from 0x8 to 0x400000. Returning true tells the caller a rebind is needed, while unknown ids
     * return false and leave the flags unchanged.
     */
    private boolean onChangeModel(CricketModel ModelObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 37) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 5) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 70) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 68) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags inside the lock means a change that arrives during this
        // pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Both fields are read once into locals, so the whole pass works from one snapshot of the
        // model and the result.
        CricketModel mModel = this.cricketModel;
        String mResult = this.result;
        String b1ScoreText = null;
        String modelA1Flag;
        String modelB1Flag;
        String modelA1Key;
        String modelB1Key;
        String venueText;
        String a1ScoreText;
        String a2ScoreText;
        String b2ScoreText;
        String a1OversText;
        String a2OversText;
        String b1OversText;
        String b2OversText;
        int a1ScoreVisibility;
        int b1ScoreVisibility;
        int b2ScoreVisibility;
        int a1OversVisibility;
        int a2OversVisibility;
        int b1OversVisibility;
        int b2OversVisibility;
        int testFormatVisibility;
        int tossAVisibility;
        int tossBVisibility;

        // 0xfffff9 covers every low bit except 0x2 and 0x4. When only the result changed, the
        // model is not read at all and the else branch supplies defaults that no write uses.
        if ((dirtyFlags & 0xfffff9L) != 0L) {
            // Rebuilt on a whole-model change, on bit 0x80000 or 0x100000, or on a full refresh. A
            // score of 145 with 6 wickets gives 145/6, and a null model gives 0/0.
            if ((dirtyFlags & 0x980001L) != 0L) {
                int modelA2Score;
                int modelA2Wickets;
                if (mModel != null) {
                    modelA2Score = mModel.getA2_score();
                    modelA2Wickets = mModel.getA2_wickets();
                } else {
                    modelA2Score = 0;
                    modelA2Wickets = 0;
                }
                a2ScoreText = String.valueOf(modelA2Score) + "/" + String.valueOf(modelA2Wickets);
            } else {
                a2ScoreText = null;
            }
            // The text depends on bits 0x10000 and 0x20000, but the visibility below depends only
            // on the score. That is why the visibility uses the narrower mask 0x810001.
            if ((dirtyFlags & 0x830001L) != 0L) {
                int modelA1Wickets;
                int modelA1Score;
                if (mModel != null) {
                    modelA1Wickets = mModel.getA1_wickets();
                    modelA1Score = mModel.getA1_score();
                } else {
                    modelA1Wickets = 0;
                    modelA1Score = 0;
                }
                a1ScoreText = String.valueOf(modelA1Score) + "/" + String.valueOf(modelA1Wickets);
                if ((dirtyFlags & 0x810001L) != 0L) {
                    // A score of -1 hides the score view. Any other value shows it, including the
                    // 0 that a null model yields.
                    boolean a1ScoreMissing = modelA1Score == -1;
                    if ((dirtyFlags & 0x810001L) != 0L) {
                        // The bits set here lie above bit 23, and no later mask tests them, so
                        // they do not change which views get written.
                        dirtyFlags |= a1ScoreMissing ? 0x200000000L : 0x100000000L;
                    }
                    a1ScoreVisibility = a1ScoreMissing ? View.GONE : View.VISIBLE;
                } else {
                    a1ScoreVisibility = 0;
                }
            } else {
                a1ScoreText = null;
                a1ScoreVisibility = 0;
            }
            // Overs are shown in brackets, so 12.3 becomes (12.3). An empty value hides the view,
            // while null does not count as empty and leaves it visible.
            if ((dirtyFlags & 0xc00001L) != 0L) {
                String modelA2Overs = mModel != null ? mModel.getA2_overs() : null;
                boolean a2OversEmpty = modelA2Overs != null ? modelA2Overs.equalsIgnoreCase("") : false;
                if ((dirtyFlags & 0xc00001L) != 0L) {
                    dirtyFlags |= a2OversEmpty ? 0x2000000000L : 0x1000000000L;
                }
                a2OversVisibility = a2OversEmpty ? View.GONE : View.VISIBLE;
                a2OversText = "(" + String.valueOf(modelA2Overs) + ")";
            } else {
                a2OversText = null;
                a2OversVisibility = 0;
            }
            // Same overs rule, driven by bit 0x2000.
            if ((dirtyFlags & 0x802001L) != 0L) {
                String modelB2Overs = mModel != null ? mModel.getB2_overs() : null;
                boolean b2OversEmpty = modelB2Overs != null ? modelB2Overs.equalsIgnoreCase("") : false;
                if ((dirtyFlags & 0x802001L) != 0L) {
                    dirtyFlags |= b2OversEmpty ? 0x20000000000L : 0x10000000000L;
                }
                b2OversVisibility = b2OversEmpty ? View.GONE : View.VISIBLE;
                b2OversText = "(" + String.valueOf(modelB2Overs) + ")";
            } else {
                b2OversText = null;
                b2OversVisibility = 0;
            }
            // The text mask holds bits 0x800 and 0x1000, while the visibility below follows only
            // 0x800, because -1 in the score alone decides it.
            if ((dirtyFlags & 0x801801L) != 0L) {
                int modelB2Score;
                int modelB2Wickets;
                if (mModel != null) {
                    modelB2Score = mModel.getB2_score();
                    modelB2Wickets = mModel.getB2_wickets();
                } else {
                    modelB2Score = 0;
                    modelB2Wickets = 0;
                }
                b2ScoreText = String.valueOf(modelB2Score) + "/" + String.valueOf(modelB2Wickets);
                if ((dirtyFlags & 0x800801L) != 0L) {
                    boolean b2ScoreMissing = modelB2Score == -1;
                    if ((dirtyFlags & 0x800801L) != 0L) {
                        dirtyFlags |= b2ScoreMissing ? 0x20000000L : 0x10000000L;
                    }
                    b2ScoreVisibility = b2ScoreMissing ? View.GONE : View.VISIBLE;
                } else {
                    b2ScoreVisibility = 0;
                }
            } else {
                b2ScoreText = null;
                b2ScoreVisibility = 0;
            }
            if ((dirtyFlags & 0x800401L) != 0L) {
                String modelB1Overs = mModel != null ? mModel.getB1_overs() : null;
                boolean b1OversEmpty = modelB1Overs != null ? modelB1Overs.equalsIgnoreCase("") : false;
                if ((dirtyFlags & 0x800401L) != 0L) {
                    dirtyFlags |= b1OversEmpty ? 0x80000000L : 0x40000000L;
                }
                b1OversVisibility = b1OversEmpty ? View.GONE : View.VISIBLE;
                b1OversText = "(" + String.valueOf(modelB1Overs) + ")";
            } else {
                b1OversText = null;
                b1OversVisibility = 0;
            }
            // Each toss marker is VISIBLE only when the toss value equals that side's key,
            // ignoring case. A null model, a null toss or a toss matching neither key hides both,
            // and if both keys equal the toss, both show.
            if ((dirtyFlags & 0x800021L) != 0L) {
                String modelAKey;
                String modelToss;
                String modelBKey;
                if (mModel != null) {
                    modelBKey = mModel.b_key;
                    modelToss = mModel.getToss();
                    modelAKey = mModel.a_key;
                } else {
                    modelToss = null;
                    modelBKey = null;
                    modelAKey = null;
                }
                boolean modelTossEqualsB_Key = modelToss != null ? modelToss.equalsIgnoreCase(modelBKey) : false;
                boolean modelTossEqualsA_Key = modelToss != null ? modelToss.equalsIgnoreCase(modelAKey) : false;
                if ((dirtyFlags & 0x800021L) != 0L) {
                    dirtyFlags |= modelTossEqualsB_Key ? 0x2000000L : 0x1000000L;
                }
                if ((dirtyFlags & 0x800021L) != 0L) {
                    dirtyFlags |= modelTossEqualsA_Key ? 0x8000000000L : 0x4000000000L;
                }
                tossBVisibility = modelTossEqualsB_Key ? View.VISIBLE : View.GONE;
                tossAVisibility = modelTossEqualsA_Key ? View.VISIBLE : View.GONE;
            } else {
                tossAVisibility = 0;
                tossBVisibility = 0;
            }
            // Flags and keys are read only when their own bit or a full refresh is pending.
            // Otherwise they stay null, but their views are then not written either, since each
            // write below uses the same mask.
            if ((dirtyFlags & 0x804001L) != 0L && mModel != null) {
                modelA1Flag = mModel.getA1_flag();
            } else {
                modelA1Flag = null;
            }
            if ((dirtyFlags & 0x800041L) != 0L && mModel != null) {
                modelB1Key = mModel.getB1_key();
            } else {
                modelB1Key = null;
            }
            if ((dirtyFlags & 0x808001L) != 0L && mModel != null) {
                modelA1Key = mModel.getA1_key();
            } else {
                modelA1Key = null;
            }
            // Joins the related name and the venue with a comma and a space, so Final and Central
            // Ground give Final, Central Ground. Bits 0x8 and 0x10 are its two inputs.
            if ((dirtyFlags & 0x800019L) != 0L) {
                String modelRelatedName;
                String modelVenue;
                if (mModel != null) {
                    modelVenue = mModel.getVenue();
                    modelRelatedName = mModel.getRelated_name();
                } else {
                    modelRelatedName = null;
                    modelVenue = null;
                }
                venueText = modelRelatedName + ", " + modelVenue;
            } else {
                venueText = null;
            }
            // The view tied to this value is visible only when the format equals test, ignoring
            // case. A null or any other format hides it.
            if ((dirtyFlags & 0xa00001L) != 0L) {
                String modelFormat = mModel != null ? mModel.getFormat() : null;
                boolean modelFormatEqualsTest = modelFormat != null ? modelFormat.equalsIgnoreCase("test") : false;
                if ((dirtyFlags & 0xa00001L) != 0L) {
                    dirtyFlags |= modelFormatEqualsTest ? 0x800000000L : 0x400000000L;
                }
                testFormatVisibility = !modelFormatEqualsTest ? View.GONE : View.VISIBLE;
            } else {
                testFormatVisibility = 0;
            }
            if ((dirtyFlags & 0x800081L) != 0L && mModel != null) {
                modelB1Flag = mModel.getB1_flag();
            } else {
                modelB1Flag = null;
            }
            // Same overs rule as above, driven by bit 0x40000.
            if ((dirtyFlags & 0x840001L) != 0L) {
                String modelA1Overs = mModel != null ? mModel.getA1_overs() : null;
                boolean a1OversEmpty = modelA1Overs != null ? modelA1Overs.equalsIgnoreCase("") : false;
                if ((dirtyFlags & 0x840001L) != 0L) {
                    dirtyFlags |= a1OversEmpty ? 0x80000000000L : 0x40000000000L;
                }
                a1OversVisibility = a1OversEmpty ? View.GONE : View.VISIBLE;
                a1OversText = "(" + String.valueOf(modelA1Overs) + ")";
            } else {
                a1OversText = null;
                a1OversVisibility = 0;
            }
            // The text follows bits 0x100 and 0x200, while the visibility uses only 0x100, the bit
            // paired with the score check.
            if ((dirtyFlags & 0x800301L) != 0L) {
                int modelB1Wickets;
                int modelB1Score;
                if (mModel != null) {
                    modelB1Wickets = mModel.getB1_wickets();
                    modelB1Score = mModel.getB1_score();
                } else {
                    modelB1Score = 0;
                    modelB1Wickets = 0;
                }
                b1ScoreText = String.valueOf(modelB1Score) + "/" + String.valueOf(modelB1Wickets);
                if ((dirtyFlags & 0x800101L) != 0L) {
                    boolean b1ScoreMissing = modelB1Score == -1;
                    if ((dirtyFlags & 0x800101L) != 0L) {
                        dirtyFlags |= b1ScoreMissing ? 0x8000000L : 0x4000000L;
                    }
                    b1ScoreVisibility = b1ScoreMissing ? View.GONE : View.VISIBLE;
                } else {
                    b1ScoreVisibility = 0;
                }
            } else {
                b1ScoreVisibility = 0;
            }
        } else {
            // Reached only when no model bit and no full-refresh bit is set. Every model-driven
            // write below is then skipped, so these defaults never reach a view.
            modelA1Flag = null;
            modelB1Flag = null;
            venueText = null;
            a1OversText = null;
            a1ScoreText = null;
            a2OversText = null;
            a2ScoreText = null;
            modelA1Key = null;
            modelB1Key = null;
            b1OversText = null;
            b1ScoreText = null;
            b2OversText = null;
            b2ScoreText = null;
            a1OversVisibility = 0;
            a2OversVisibility = 0;
            a1ScoreVisibility = 0;
            testFormatVisibility = 0;
            tossAVisibility = 0;
            tossBVisibility = 0;
            b1OversVisibility = 0;
            b1ScoreVisibility = 0;
            b2OversVisibility = 0;
            b2ScoreVisibility = 0;
        }

        // Each view write uses exactly the mask its value was computed under. A view is therefore
        // touched only when one of its inputs changed or on a full refresh.
        if ((dirtyFlags & 0x804001L) != 0L) {
            ViewUtils.loadImage(this.firstTeamLogo, modelA1Flag);
        }
        if ((dirtyFlags & 0x800081L) != 0L) {
            ViewUtils.loadImage(this.secondTeamLogo, modelB1Flag);
        }
        if ((dirtyFlags & 0x800019L) != 0L) {
            TextViewBindingAdapter.setText(this.secondTeamName, venueText);
        }
        if ((dirtyFlags & 0x840001L) != 0L) {
            TextViewBindingAdapter.setText(this.matchVenue, a1OversText);
            this.matchVenue.setVisibility(a1OversVisibility);
        }
        if ((dirtyFlags & 0x830001L) != 0L) {
            TextViewBindingAdapter.setText(this.firstTeamScore, a1ScoreText);
        }
        if ((dirtyFlags & 0x810001L) != 0L) {
            this.firstTeamScore.setVisibility(a1ScoreVisibility);
        }
        if ((dirtyFlags & 0xc00001L) != 0L) {
            TextViewBindingAdapter.setText(this.secondTeamScore, a2OversText);
            this.secondTeamScore.setVisibility(a2OversVisibility);
        }
        if ((dirtyFlags & 0x980001L) != 0L) {
            TextViewBindingAdapter.setText(this.matchDate, a2ScoreText);
        }
        // Visibility of matchDate follows the format check, separately from its text, which
        // follows the bits for side A's second score.
        if ((dirtyFlags & 0xa00001L) != 0L) {
            this.matchDate.setVisibility(testFormatVisibility);
        }
        // Only the result bit or a full refresh rewrites matchStatus, and the result string is
        // written as given.
        if ((dirtyFlags & 0x800004L) != 0L) {
            TextViewBindingAdapter.setText(this.matchStatus, mResult);
        }
        if ((dirtyFlags & 0x808001L) != 0L) {
            TextViewBindingAdapter.setText(this.seriesName, modelA1Key);
        }
        if ((dirtyFlags & 0x800041L) != 0L) {
            TextViewBindingAdapter.setText(this.matchNumber, modelB1Key);
        }
        // matchTime shows for a toss matching side A's key, and winnerText for one matching side
        // B's key. Both are always written together.
        if ((dirtyFlags & 0x800021L) != 0L) {
            this.matchTime.setVisibility(tossAVisibility);
            this.winnerText.setVisibility(tossBVisibility);
        }
        if ((dirtyFlags & 0x800401L) != 0L) {
            TextViewBindingAdapter.setText(this.playerOfMatch, b1OversText);
            this.playerOfMatch.setVisibility(b1OversVisibility);
        }
        if ((dirtyFlags & 0x800301L) != 0L) {
            TextViewBindingAdapter.setText(this.summaryText, b1ScoreText);
        }
        if ((dirtyFlags & 0x800101L) != 0L) {
            this.summaryText.setVisibility(b1ScoreVisibility);
        }
        if ((dirtyFlags & 0x802001L) != 0L) {
            TextViewBindingAdapter.setText(this.footerText, b2OversText);
            this.footerText.setVisibility(b2OversVisibility);
        }
        if ((dirtyFlags & 0x801801L) != 0L) {
            TextViewBindingAdapter.setText(this.tossInfo, b2ScoreText);
        }
        // tossInfo is hidden only when the side B second score is -1.
        if ((dirtyFlags & 0x800801L) != 0L) {
            this.tossInfo.setVisibility(b2ScoreVisibility);
        }
    }
}
