/*
 * Defines the fixed set of analytics events for the route-setting screens as singleton objects.
 * Each one extends AnalyticsEvent and passes a hard-coded event-name string to its constructor, so
 * callers pick an event by referencing an object rather than typing a string. Most events come in
 * origin and destination pairs that differ only in one part of the name. The objects hold no other
 * state and need no call order; the string given to the constructor is the only thing that sets
 * one event apart from another.
 */
package com.dormeria.lib.tracking.event

/**
 * SetRoute only groups the events, so callers write SetRoute.MenuFabTap. Because each event is an
 * object, there is exactly one instance per event, and identity comparison is enough to tell
 * events apart.
 */
public object SetRoute {

    /**
     * The menu, position and back buttons each have three events: an unprefixed one plus origin
     * and destination variants, all under the setRoute_ prefix.
     */
    public object MenuFabTap : AnalyticsEvent("setRoute_menu_fab_tap")

    public object OriginMenuFabTap : AnalyticsEvent("setRoute_origin_menu_fab_tap")

    public object DestinationMenuFabTap : AnalyticsEvent("setRoute_destination_menu_fab_tap")

    public object PositionFabTap : AnalyticsEvent("setRoute_position_fab_tap")

    public object OriginPositionFabTap : AnalyticsEvent("setRoute_origin_position_fab_tap")

    public object DestinationPositionFabTap : AnalyticsEvent("setRoute_destination_position_fab_tap")

    public object BackFabTap : AnalyticsEvent("setRoute_back_fab_tap")

    public object OriginBackFabTap : AnalyticsEvent("setRoute_origin_back_fab_tap")

    public object DestinationBackFabTap : AnalyticsEvent("setRoute_destination_back_fab_tap")

    /**
     * These two record the choice between leaving now and picking a later time. The strings keep
     * the camel-case setTimeNow and setTimeLater segments exactly as written.
     */
    public object SetTimeNowCtaTap : AnalyticsEvent("setRoute_setTimeNow_cta_tap")

    public object SetTimeLaterCtaTap : AnalyticsEvent("setRoute_setTimeLater_cta_tap")

    /**
     * The departure, arrival, day, cancel and apply events use the option_timepick_ prefix. The
     * Now, 30Min and 1h shortcuts keep setRoute_timepicker_. Renaming an object does not change
     * the string it sends, and editing a string does not change the object name.
     */
    public object TimepickerDepartureCtaTap : AnalyticsEvent("option_timepick_departure_cta_tap")

    public object TimepickerArrivalCtaTap : AnalyticsEvent("option_timepick_arrival_cta_tap")

    public object TimepickerPrevDayCtaTap : AnalyticsEvent("option_timepick_prevDay_cta_tap")

    public object TimepickerNextDayCtaTap : AnalyticsEvent("option_timepick_nextDay_cta_tap")

    public object TimepickerNowCtaTap : AnalyticsEvent("setRoute_timepicker_now_cta_tap")

    public object Timepicker30MinCtaTap : AnalyticsEvent("setRoute_timepicker_30Min_cta_tap")

    public object Timepicker1hCtaTap : AnalyticsEvent("setRoute_timepicker_1h_cta_tap")

    public object TimepickerCancelCtaTap : AnalyticsEvent("option_timepick_cancel_cta_tap")

    public object TimepickerApplyCtaTap : AnalyticsEvent("option_timepick_apply_cta_tap")

    /**
     * The origin form events use the originForm segment in the string, while the first two keep
     * origin_ with a separate form or next suffix.
     */
    public object OriginFormTap : AnalyticsEvent("setRoute_origin_form_tap")

    public object OriginNextCtaTap : AnalyticsEvent("setRoute_origin_next_cta_tap")

    public object OriginFormBackCtaTap : AnalyticsEvent("setRoute_originForm_back_cta_tap")

    public object OriginFormFavItemTap : AnalyticsEvent("setRoute_originForm_favitem_tap")

    public object OriginFormFavIconTap : AnalyticsEvent("setRoute_originForm_fav_icon_tap")

    public object OriginFormListItemTap : AnalyticsEvent("setRoute_originForm_listitem_tap")

    public object OriginFormNoFavIconTap : AnalyticsEvent("setRoute_originForm_noFav_icon_tap")

    public object OriginFormHistoryItemTap : AnalyticsEvent("setRoute_originForm_historyitem_tap")

    public object OriginFormChooseMapTap : AnalyticsEvent("setRoute_originForm_chooseMap_tap")

    public object OriginFormFavSaveTap : AnalyticsEvent("setRoute_originForm_fav_save_tap")

    public object OriginFormFavCancelTap : AnalyticsEvent("setRoute_originForm_fav_cancel_tap")

    /**
     * The destination form mirrors the origin form. The object names shorten it to Dest, the
     * strings use destForm, and DestinationFormTap and DestinationNextCtaTap spell out destination
     * instead.
     */
    public object DestinationFormTap : AnalyticsEvent("setRoute_destination_form_tap")

    public object DestinationNextCtaTap : AnalyticsEvent("setRoute_destination_next_cta_tap")

    public object DestFormBackCtaTap : AnalyticsEvent("setRoute_destForm_back_cta_tap")

    public object DestFormFavItemTap : AnalyticsEvent("setRoute_destForm_favitem_tap")

    public object DestFormFavIconTap : AnalyticsEvent("setRoute_destForm_fav_icon_tap")

    public object DestFormListItemTap : AnalyticsEvent("setRoute_destForm_listitem_tap")

    public object DestFormNoFavIconTap : AnalyticsEvent("setRoute_destForm_noFav_icon_tap")

    public object DestFormHistoryItemTap : AnalyticsEvent("setRoute_destForm_historyitem_tap")

    public object DestFormChooseMapTap : AnalyticsEvent("setRoute_destForm_chooseMap_tap")

    /**
     * Cancel is declared before Save here, the reverse of the origin form. Declaration order
     * inside the object has no effect on the event strings.
     */
    public object DestFormFavCancelTap : AnalyticsEvent("setRoute_destForm_fav_cancel_tap")

    public object DestFormFavSaveTap : AnalyticsEvent("setRoute_destForm_fav_save_tap")

    /**
     * POI detail and more taps use origin or dest as the middle segment, not originForm or
     * destForm.
     */
    public object OriginDetailsPoiTap : AnalyticsEvent("setRoute_origin_details_poi_tap")

    public object OriginMorePoiTap : AnalyticsEvent("setRoute_origin_more_poi_tap")

    public object DestDetailsPoiTap : AnalyticsEvent("setRoute_dest_details_poi_tap")

    public object DestMorePoiTap : AnalyticsEvent("setRoute_dest_more_poi_tap")

    /**
     * Each place category has one origin event here and a matching dest event below. The category
     * segment is camel-cased, for example setDrugStore.
     */
    public object OriginSetDrugStoreCtaTap : AnalyticsEvent("setRoute_origin_setDrugStore_cta_tap")

    public object OriginSetCoffeeCtaTap : AnalyticsEvent("setRoute_origin_setCoffee_cta_tap")

    public object OriginSetWinebarCtaTap : AnalyticsEvent("setRoute_origin_setWinebar_cta_tap")

    public object OriginSetRestaurantCtaTap : AnalyticsEvent("setRoute_origin_setRestaurant_cta_tap")

    public object OriginSetHospitalCtaTap : AnalyticsEvent("setRoute_origin_setHospital_cta_tap")

    public object OriginSetGroceryCtaTap : AnalyticsEvent("setRoute_origin_setGrocery_cta_tap")

    public object OriginSetHotelCtaTap : AnalyticsEvent("setRoute_origin_setHotel_cta_tap")

    public object OriginSetStationCtaTap : AnalyticsEvent("setRoute_origin_setStation_cta_tap")

    public object OriginSetTramCtaTap : AnalyticsEvent("setRoute_origin_setTram_cta_tap")

    public object OriginSetBusCtaTap : AnalyticsEvent("setRoute_origin_setBus_cta_tap")

    public object OriginSetTrainCtaTap : AnalyticsEvent("setRoute_origin_setTrain_cta_tap")

    public object OriginSetOtherCtaTap : AnalyticsEvent("setRoute_origin_setOther_cta_tap")

    /**
     * This block repeats the origin category list with dest in place of origin, so adding a
     * category means adding one object to each block.
     */
    public object DestSetDrugStoreCtaTap : AnalyticsEvent("setRoute_dest_setDrugStore_cta_tap")

    public object DestSetCoffeeCtaTap : AnalyticsEvent("setRoute_dest_setCoffee_cta_tap")

    public object DestSetWinebarCtaTap : AnalyticsEvent("setRoute_dest_setWinebar_cta_tap")

    public object DestSetRestaurantCtaTap : AnalyticsEvent("setRoute_dest_setRestaurant_cta_tap")

    public object DestSetHospitalCtaTap : AnalyticsEvent("setRoute_dest_setHospital_cta_tap")

    public object DestSetGroceryCtaTap : AnalyticsEvent("setRoute_dest_setGrocery_cta_tap")

    public object DestSetHotelCtaTap : AnalyticsEvent("setRoute_dest_setHotel_cta_tap")

    public object DestSetStationCtaTap : AnalyticsEvent("setRoute_dest_setStation_cta_tap")

    public object DestSetTramCtaTap : AnalyticsEvent("setRoute_dest_setTram_cta_tap")

    public object DestSetBusCtaTap : AnalyticsEvent("setRoute_dest_setBus_cta_tap")

    public object DestSetTrainCtaTap : AnalyticsEvent("setRoute_dest_setTrain_cta_tap")

    public object DestSetOtherCtaTap : AnalyticsEvent("setRoute_dest_setOther_cta_tap")
}
