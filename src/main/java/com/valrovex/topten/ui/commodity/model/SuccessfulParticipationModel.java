/*
 * Empty model satisfying SuccessfulParticipationContract.Model; it declares no requests.
 */
package com.valrovex.topten.ui.commodity.model;

import com.valrovex.topten.ui.commodity.contract.SuccessfulParticipationContract;

public class SuccessfulParticipationModel implements SuccessfulParticipationContract.Model {
}
