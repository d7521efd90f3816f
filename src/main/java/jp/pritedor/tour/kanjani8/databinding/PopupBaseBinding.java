/*
 * Gives the check-in popup bindings a common type. It holds the views both popup layouts share
 * plus the ConcertInfoPresenter being shown, and declares setData so callers can bind either
 * layout through this type. Subclasses map the view tree themselves, pass the shared views into
 * the constructor, and read data in their own binding pass.
 */
package jp.pritedor.tour.kanjani8.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.pritedor.tour.kanjani8.presentation.checkin.ConcertInfoPresenter;

public abstract class PopupBaseBinding extends ViewDataBinding {
    public final ImageView image;
    public final ImageView baseImage;
    public final LinearLayout baseLayout;
    public final ImageView belowBaseImage;
    public final Button checkinButton;
    public final RelativeLayout popupAbove;
    public final RelativeLayout popupBelow;
    public final TextView startLabel;
    public final View startLine;
    public final TextView priceText;
    public final TextView descriptionText;
    /**
     * Written by the subclasses' setData and read in their executeBindings. It stays null until
     * set.
     */
    protected ConcertInfoPresenter data;

    protected PopupBaseBinding(DataBindingComponent bindingComponent, View root, ImageView image, ImageView baseImage, LinearLayout baseLayout, ImageView belowBaseImage, Button checkinButton, RelativeLayout popupAbove, RelativeLayout popupBelow, TextView startLabel, View startLine, TextView priceText, TextView descriptionText) {
        // One local observable field, which the subclasses use for the presenter as id 0.
        super(bindingComponent, root, 1);
        this.image = image;
        this.baseImage = baseImage;
        this.baseLayout = baseLayout;
        this.belowBaseImage = belowBaseImage;
        this.checkinButton = checkinButton;
        this.popupAbove = popupAbove;
        this.popupBelow = popupBelow;
        this.startLabel = startLabel;
        this.startLine = startLine;
        this.priceText = priceText;
        this.descriptionText = descriptionText;
    }

    /**
     * Implementations store the presenter, observe it for changes, mark it dirty and schedule a
     * rebind.
     */
    public abstract void setData(ConcertInfoPresenter data);
}
