package net.eltero.gwt.widgets.slider;

import com.google.gwt.i18n.client.NumberFormat;
import com.google.gwt.user.client.ui.Button;
import com.google.gwt.user.client.ui.ChangeListener;
import com.google.gwt.user.client.ui.ClickListener;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.TextBox;
import com.google.gwt.user.client.ui.VerticalPanel;
import com.google.gwt.user.client.ui.Widget;

/**
 * A slider beside a spinner: a text field showing the slider's value, with buttons that step it
 * up and down by the slider's interval.
 */
public class SliderWithSpinner
        extends Composite {

    private Slider slider;
    private TextBox text = new TextBox();
    private NumberFormat format = NumberFormat.getFormat( "0" );

    public SliderWithSpinner() {
        this( new Slider() );
    }

    public SliderWithSpinner( Slider slider ) {
        this.slider = slider;

        HorizontalPanel panel = new HorizontalPanel();
        panel.setVerticalAlignment( HorizontalPanel.ALIGN_MIDDLE );
        panel.add( slider );
        panel.add( text );
        VerticalPanel buttons = new VerticalPanel();
        buttons.add( createStepButton( "\u25B2", 1 ) );
        buttons.add( createStepButton( "\u25BC", -1 ) );
        panel.add( buttons );
        initWidget( panel );
        text.setVisibleLength( 5 );

        slider.addChangeListener( new ChangeListener() {
            public void onChange( Widget sender ) {
                showValue();
            }
        });
        text.addChangeListener( new ChangeListener() {
            public void onChange( Widget sender ) {
                // Text that is not a number leaves the slider as it was.
                try {
                    getSlider().setValue( format.parse( text.getText() ) );
                } catch( NumberFormatException e ) {
                }
                // The slider may have moved the number onto a step or into range, or kept its value.
                showValue();
            }
        });
        showValue();
    }

    private Button createStepButton( String label, final int direction ) {
        return new Button( label, new ClickListener() {
            public void onClick( Widget sender ) {
                getSlider().setValue( getSlider().getValue() + direction * getSlider().getInterval() );
            }
        });
    }

    public Slider getSlider() {
        return slider;
    }

    /** Sets how many digits the field shows after the point. */
    public void setFixedDecimal( int digits ) {
        format.overrideFractionDigits( digits );
        showValue();
    }

    protected void showValue() {
        text.setText( format.format( slider.getValue() ) );
    }
}
