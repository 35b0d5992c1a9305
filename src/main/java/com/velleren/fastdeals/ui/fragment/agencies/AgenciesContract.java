/*
 * Declares a view that gets an agency list or an error text, and a presenter that loads agencies
 * for a category type and country id.
 */
package com.velleren.fastdeals.ui.fragment.agencies;

import com.velleren.fastdeals.network.models.Agency;

import java.util.List;

public interface AgenciesContract {

    interface AgencyView {

        void onAgencyListReturned(List<Agency> agencyList);

        void onAgencyListFailed(String errorMessage);
    }

    interface AgencyPresenter {

        void loadAgencies(String categoryType,String countryID);
    }
}
