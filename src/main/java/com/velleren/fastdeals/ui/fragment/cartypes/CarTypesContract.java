/*
 * Declares the exchange between the car-types screen and its presenter. The view receives a car
 * type list, a brand list or an error message, and the presenter accepts a request for agencies or
 * for brands of one agency and type.
 */
package com.velleren.fastdeals.ui.fragment.cartypes;

import com.velleren.fastdeals.network.models.Brand;
import com.velleren.fastdeals.network.models.CarType;

import java.util.List;

public interface CarTypesContract {
    interface AgenciesView{
        public void onAgencyListReturned(List<CarType> carTypeList);
        public void onAgencyFailed(String errMsg);
        public void onGetBrandSuccess(List<Brand> brandList);
    }
    interface AgenciesPresenter{
        public void getAgencies();
        public void getBrandsByAgencyAndType(String agencyId, String type);
    }
}
