/*
 * Places a SliderWithSpinner on the second tab of a two-tab panel and asks its slider to refresh
 * its display whenever a tab is selected. The tab listener allows every switch. The first tab is
 * selected before the panel is added to the page.
 */
package net.eltero.gwt.widgets.examples.slider.client;

import com.google.gwt.core.client.EntryPoint;
import com.google.gwt.user.client.ui.HTML;
import com.google.gwt.user.client.ui.HorizontalPanel;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.SourcesTabEvents;
import com.google.gwt.user.client.ui.TabListener;
import com.google.gwt.user.client.ui.TabPanel;

import net.eltero.gwt.widgets.slider.SliderWithSpinner;

public class SliderInTabExample
        implements EntryPoint {


    public void onModuleLoad() {
        TabPanel tabPanel = new TabPanel();
        tabPanel.add( new HTML( "This is the first tab", false ), "first" );

        HorizontalPanel sliderTabContainer = new HorizontalPanel();
        tabPanel.add( sliderTabContainer, "second" );

        final SliderWithSpinner sliderWithSpinner = new SliderWithSpinner();
        sliderTabContainer.add( sliderWithSpinner );

        tabPanel.addTabListener( new TabListener() {

            public boolean onBeforeTabSelected(SourcesTabEvents sender, int tabIndex) {
                // Returning true lets every tab switch go ahead.
                return true;
            }

            public void onTabSelected(SourcesTabEvents sender, int tabIndex) {
                // Runs for every selected index, including switches back to the first tab.
                sliderWithSpinner.getSlider().refereshDisplay();
            }
        });
        tabPanel.selectTab( 0 );

        RootPanel.get("slot1").add( tabPanel );

    }

}
