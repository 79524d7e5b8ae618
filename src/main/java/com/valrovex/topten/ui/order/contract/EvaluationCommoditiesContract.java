/*
 * Declares the roles for evaluating a purchased product. The model saves an evaluation with its
 * score and uploads images, each taking a token first and returning an rx Observable. The
 * presenter's submitEvaluation takes no arguments, so its inputs are exposed by the view.
 */
package com.valrovex.topten.ui.order.contract;

import com.valrovex.common.base.BaseModel;
import com.valrovex.common.base.BasePresenter;
import com.valrovex.common.base.BaseView;
import com.valrovex.common.basebean.BaseRespose;

import rx.Observable;

public interface EvaluationCommoditiesContract {
    interface Model extends BaseModel {
        /**
         * The score is passed as a String, while the view shows stars as an int.
         */
        Observable<BaseRespose> saveEvaluation(String token, int orderId, int goodsId,
                                        String content, String score);

        Observable<BaseRespose<String>> uploadImage(String token, String path);
    }

    interface EvaluationCommoditiesView extends BaseView {
        void showStars(int stars);

        int getOrderId();

        String getContent();

        void showLoading();
    }

    abstract class EvaluationCommoditiesPresenter extends BasePresenter<EvaluationCommoditiesView, Model> {
        public abstract void selectImages();

        /**
         * Takes only the image path; the model's upload also needs a token.
         */
        public abstract void uploadImage(String imagePath);

        /**
         * submitEvaluation takes no arguments. The view exposes getOrderId and getContent for the
         * inputs.
         */
        public abstract void submitEvaluation();
    }
}
