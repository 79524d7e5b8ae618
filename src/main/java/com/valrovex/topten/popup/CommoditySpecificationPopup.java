/*
 * Bottom popup where a shopper picks a product specification and a quantity, then confirms. The
 * choice goes to a SpecificationConfirmListener either as a text label or as cart JSON with cart
 * item beans. The host should call setSkuAttr and setPrice, then setData; setData reads those
 * fields and needs the views and adapters that initViews builds during onCreate. Selections come
 * back from CommoditySpecificationAdapter through onItemChanged and from SkuAdapter through
 * onSkuComplete and onSkuIncomplete, and each updates selectedSku, selectedLabel and the header
 * views. The plus and confirm handlers read stock back from the stock label's text, and when a
 * minimum order is set, every quantity change reprices from the zone tiers.
 */
package com.valrovex.topten.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.core.BottomPopupView;
import com.valrovex.common.commonutils.StringUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.common.commonutils.ToastUtils;
import com.valrovex.common.commonwidget.MyRecyclerView;
import com.valrovex.topten.R;
import com.valrovex.topten.bean.CartAddJsonBean;
import com.valrovex.topten.bean.GoodsCommodityBean;
import com.valrovex.topten.bean.GoodsSku;
import com.valrovex.topten.bean.ShoppingCartItemBean;
import com.valrovex.topten.bean.Sku;
import com.valrovex.topten.popup.adapter.CommoditySpecificationAdapter;
import com.valrovex.topten.ui.commodity.adapter.SkuAdapter;
import com.valrovex.topten.utils.AppStateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品规格的弹窗
 */
public class CommoditySpecificationPopup extends BottomPopupView implements View.OnClickListener,
        CommoditySpecificationAdapter.OnSpecificationChangeListener,
        SkuAdapter.OnSkuSelectedListener {

    private static final String TAG = "SKUPopup";
    /**
     * Shows the SKU attribute groups through skuAdapter; bound in initViews.
     */
    MyRecyclerView allSkuRecycler;
    private Context context;
    private ImageView imageView;
    private TextView titleText, stockText, priceText, numberText, choiceTitleText, specOneText, specTwoText, specThreeText, specFourText;//规格标签
    private RecyclerView specRecycler;//规格recycler
    private CommoditySpecificationAdapter specAdapter;//规格适配器
    /**
     * Backing list handed to specAdapter when it is built; later contents arrive through
     * specAdapter.replaceAll in setData.
     */
    private List<GoodsCommodityBean.GoodsSkuBean> goodsSkus;
    private Button reduceButton, addButton;
    private EditText buyNumberEdit;
    private SkuAdapter skuAdapter;

    /**
     * Quantity tiers for pricing; queryZonePrice sorts this same list in place, and the list is
     * also passed to skuAdapter and to each cart item built on confirm.
     */
    private List<GoodsCommodityBean.GoodsSpecialZonePriceBean> specialZonePrices = new ArrayList<>();
    /**
     * Replaced wholesale by setSkuAttr; its keys build the 请选择 title in setData and
     * onSkuIncomplete.
     */
    private List<Sku> skuAttrs = new ArrayList<>();
    /**
     * When above zero, confirm rejects smaller quantities, and prices come from the zone tiers
     * instead of the discount or plain price.
     */
    private int proposalNumber = 0;//规格的起订量

    private boolean useDiscount = false;//是否使用折扣
    private String imageUrl = "", spuCode = "";//图片的地址
    private SpecificationConfirmListener listener;//回调

    /**
     * Sum of every specification's stock from setData, shown again whenever the SKU selection
     * becomes incomplete.
     */
    private int totalStock;//总库存
    /**
     * Null until a specification or a full SKU combination is chosen; confirm builds its output
     * only from this item.
     */
    private GoodsCommodityBean.GoodsSkuBean selectedSku;//点击的那个商品对应的sku
    private String selectedLabel = "";//选中的规格集合
    /**
     * Holds the stock of the fully selected SKU and is reset to 0 on an incomplete selection.
     */
    private int selectedValueIndex;//选中规格的库存
    /**
     * Base price from setPrice, shown while nothing is selected and returned by queryZonePrice
     * when no tier applies.
     */
    private double unitPrice;//商品单价
    private boolean hasSelectedSku = false;

    /**
     * Chooses the confirm output: 0 gives a text label, 1 to 4 give cart JSON, and 3 also skips
     * tier and discount pricing.
     */
    private int skuType;//商品规格类型


    public CommoditySpecificationPopup(@NonNull Context context) {
        super(context);
        // Kept for isKeyboardVisible, which casts it to Activity, and for the input method service
        // on close.
        this.context = context;
        goodsSkus = new ArrayList<>();
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Views and adapters exist only after this runs, so setData and the click handlers depend
        // on onCreate having happened.
        initViews();
    }

    private void initViews() {
        findViewById(R.id.view_close).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        imageView = (ImageView) findViewById(R.id.iv_image);
        titleText = (TextView) findViewById(R.id.tv_title);
        stockText = (TextView) findViewById(R.id.tv_stock);
        priceText = (TextView) findViewById(R.id.tv_price);
        numberText = (TextView) findViewById(R.id.tv_number);
        choiceTitleText = (TextView) findViewById(R.id.tv_choice_title);
        specOneText = (TextView) findViewById(R.id.tv_specifications_one);
        specTwoText = (TextView) findViewById(R.id.tv_specifications_two);
        specThreeText = (TextView) findViewById(R.id.tv_specifications_three);
        specFourText = (TextView) findViewById(R.id.tv_specifications_four);
        specRecycler = (RecyclerView) findViewById(R.id.recyclerView);
        specRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        AppStateUtils.disableItemAnimations(specRecycler);
        // Adapter starts over the empty goodsSkus list and reports selection changes back through
        // onItemChanged.
        specAdapter = new CommoditySpecificationAdapter(getContext(), R.layout.adapter_commodity_specification, goodsSkus);
        specRecycler.setAdapter(specAdapter);
        specAdapter.setListener(this);

        reduceButton = (Button) findViewById(R.id.btn_reduce);
        reduceButton.setOnClickListener(this);
        addButton = (Button) findViewById(R.id.btn_add);
        addButton.setOnClickListener(this);
        buyNumberEdit = (EditText) findViewById(R.id.etBuyNumber);
        buyNumberEdit.setSelection(buyNumberEdit.getText().length());
        // The caret moves to the end, and the field is made non-focusable so it does not take
        // keyboard focus; it changes through the plus and minus buttons.
        buyNumberEdit.setFocusable(false);
        buyNumberEdit.clearFocus();
        buyNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Calling setText inside this watcher fires it again: writing 1 after a zero or
                // empty entry re-enters with "1", which takes the non-zero branch and pushes
                // quantity 1 to skuAdapter.
                String toString = s.toString();
                if (!StringUtils.isEmpty(toString)) {
                    int toInt = Integer.parseInt(toString);
                    if (toInt == 0) {
                        buyNumberEdit.setText("1");
                        buyNumberEdit.setSelection(buyNumberEdit.getText().length());
                        //设置价格
                        if (proposalNumber > 0) {
                            // Price depends on quantity only when a minimum order makes the tiers
                            // apply, so it is recomputed only in that case.
                            priceText.setText(calculatePrice(skuAdapter.getSelectedSku()) + "");
                        }
                        ToastUtils.showShort("数量不能为0");
                    } else {
                        //处理数据
                        skuAdapter.setQuantity((toInt));

                        //设置价格
                        if (proposalNumber > 0) {
                            priceText.setText(calculatePrice(skuAdapter.getSelectedSku()) + "");
                        }
                    }

                } else {
                    buyNumberEdit.setText("1");
                    buyNumberEdit.setSelection(buyNumberEdit.getText().length());

                    //设置价格
                    if (proposalNumber > 0) {
                        priceText.setText(calculatePrice(skuAdapter.getSelectedSku()) + "");
                    }
                    ToastUtils.showShort("数量不能为空");
                }
            }


            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        allSkuRecycler = (MyRecyclerView) findViewById(R.id.rvAllSku);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setAutoMeasureEnabled(true);
        allSkuRecycler.setLayoutManager(manager);
        skuAdapter = new SkuAdapter(getContext(), R.layout.rv_sku_item, skuAttrs, skuType, specialZonePrices, proposalNumber, useDiscount);
        skuAdapter.setOnSkuSelectedListener(this);
        allSkuRecycler.scrollTo(0, 0);
        allSkuRecycler.setAdapter(skuAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reduce://减号点击
                // Minus stops at 1, so this button never takes the quantity below one.
                if (Integer.valueOf(buyNumberEdit.getText().toString()) <= 1) {
                    return;
                }

                buyNumberEdit.setText((Integer.valueOf(buyNumberEdit.getText().toString()) - 1) + "");
                buyNumberEdit.setSelection(buyNumberEdit.getText().length());
                // Keeps skuAdapter's quantity in step with the field after each step.
                skuAdapter.setQuantity((Integer.valueOf(buyNumberEdit.getText().toString())));

                //设置价格
                if (proposalNumber > 0) {
                    priceText.setText(calculatePrice(skuAdapter.getSelectedSku()) + "");
                }
                break;
            case R.id.btn_add://加号点击
                // The stock label is written as the three-character prefix 库存： plus a number, so
                // substring(3) yields the number. For example, with the label 库存：12 and a field
                // value of 12, plus does nothing.
                if (Integer.valueOf(buyNumberEdit.getText().toString()) < Integer.valueOf(stockText.getText().toString().substring(3))) {

                    buyNumberEdit.setText((Integer.valueOf(buyNumberEdit.getText().toString()) + 1) + "");
                    buyNumberEdit.setSelection(buyNumberEdit.getText().length());
                    skuAdapter.setQuantity((Integer.valueOf(buyNumberEdit.getText().toString())));

                    //设置价格
                    if (proposalNumber > 0) {
                        priceText.setText(calculatePrice(skuAdapter.getSelectedSku()) + "");
                    }
                }

                break;
            case R.id.view_close://点击关闭
                // Dismisses first, then closes the keyboard if it is open.
                dismiss();

                //如果弹出键盘 使其隐藏
                if (isKeyboardVisible()) {
                    // toggleSoftInput flips the keyboard state, so it is called only when
                    // isKeyboardVisible reports the keyboard open.
                    InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
            case R.id.tv_confirm://点击确定
                // The quantity must lie between proposalNumber and the shown stock. With stock 20
                // and a minimum of 5, both 3 and 25 are rejected with a toast and the popup stays
                // open.
                if (Integer.valueOf(buyNumberEdit.getText().toString()) > Integer.valueOf(stockText.getText().toString().substring(3))) {
                    ToastUtils.showShort("购买数量超过库存");
                    return;
                }
                if (Integer.valueOf(buyNumberEdit.getText().toString()) < proposalNumber) {
                    ToastUtils.showShort("起订量为" + proposalNumber + "件");
                    return;
                }
                // If json is still empty at the end, nothing usable was chosen, and the
                // choose-specification toast is shown.
                String json = "";
                List<ShoppingCartItemBean> itemBeans = new ArrayList<>();//将点击的规格 加入到购物车中
                switch (skuType) {
                    case 0:
                        // Type 0 yields a label such as "Red, XL 2件", and itemBeans stays empty.
                        if (null != selectedSku) {
                            json = selectedLabel + " " + buyNumberEdit.getText() + "件";
                        }
                        break;
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                        List<CartAddJsonBean> jsonBeans = new ArrayList<>();
                        if (null != selectedSku) {
                            // The cart item carries the selected SKU's goods id, stock, price, sku
                            // text, id and discount price with the typed quantity, and the JSON
                            // bean repeats that id, goods id and quantity.
                            ShoppingCartItemBean itemBean = new ShoppingCartItemBean(selectedSku.getGoods_id(), false, selectedSku.getStock(), Integer.valueOf(buyNumberEdit.getText().toString()), selectedSku.getPrice(), imageUrl, spuCode, selectedSku.getSku(), selectedSku.getId(), selectedSku.getDiscount_price());
                            itemBean.setGoodsSpecialZonePrice(specialZonePrices);
                            itemBeans.add(itemBean);
                            CartAddJsonBean addJsonBean = new CartAddJsonBean(selectedSku.getId(), selectedSku.getGoods_id(), Integer.valueOf(buyNumberEdit.getText().toString()));
                            jsonBeans.add(addJsonBean);
                        }
                        // Gson serialises an array with one object for the chosen SKU.
                        if (jsonBeans.size() > 0) json = new Gson().toJson(jsonBeans);
                        break;
                    // Any other type leaves json empty, so confirm only shows the toast.
                    default:

                        break;
                }
                // A non-empty result closes the popup even when no listener is set.
                if (!StringUtils.isEmpty(json)) {
                    if (listener != null) {
                        Log.e(TAG, json);
                        listener.onConfirm(json, skuType, itemBeans);
                    }
                    dismiss();
                } else ToastUtils.showShort("请选择规格");
                break;
        }
    }

    private boolean isKeyboardVisible() {
        // The context must be an Activity for these casts. The keyboard counts as open when the
        // visible frame ends above two thirds of the decor height: a height of 1800 gives 1200, so
        // a frame bottom of 1000 returns true.
        int rootViewHeight = ((Activity) context).getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        ((Activity) context).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rootViewHeight * 2 / 3 > rect.bottom;
    }

    public void setSkuAttr(List<Sku> skuAttrs) {
        // Takes effect at the next setData, which passes this list to skuAdapter and builds the
        // title from it.
        this.skuAttrs = skuAttrs;
    }

    public void setPrice(double price) {
        // Call before setData, which shows this price when no SKU is selected.
        this.unitPrice = price;
    }

    /**
     * Fills the header for a chosen specification. Stock gets the 库存： prefix that the plus and
     * confirm checks strip off again, and the choice title gets the 已选： prefix.
     */
    private void updateData(String imageUrl, String label, String stock, String price, String dchoiceTitle) {
        Log.e(TAG, "upData" + stock + "image" + imageUrl);
        // The image loads only when the full URL is non-empty; otherwise the previous image stays.
        if (!StringUtils.isEmpty(AppStateUtils.getFullImageUrl(imageUrl))) {
            Glide.with(getContext()).load(AppStateUtils.getFullImageUrl(imageUrl)).into(imageView);
        }
        titleText.setText(StringUtils.isEmpty(label) ? "" : label);
        stockText.setText(StringUtils.isEmpty(stock) ? "库存：" : "库存：" + stock);
        priceText.setText(StringUtils.isEmpty(price) ? "" : price);
        choiceTitleText.setText(StringUtils.isEmpty(dchoiceTitle) ? "已选：" : "已选：" + dchoiceTitle);

    }

    /**
     * Loads a product's specifications and pricing rules. It uses skuAdapter, specAdapter and the
     * views, so it can only run after onCreate.
     */
    public void setData(List<GoodsCommodityBean.GoodsSkuBean> specifications, String specifications_one, String specifications_two,
                        String specifications_three, String specifications_four, int proposalNumber, int skuType, boolean useDiscount,
                        List<GoodsCommodityBean.GoodsSpecialZonePriceBean> specialZonePriceBeans, String imageUrl, String spuCode) {
        this.skuType = skuType;
        this.proposalNumber = proposalNumber;
        this.useDiscount = useDiscount;//是否具有折扣
        this.imageUrl = imageUrl;
        this.spuCode = spuCode;
        setGoodsSpecialZonePrice(specialZonePriceBeans);
        // skuAdapter was built in initViews with the field values of that moment, so the current
        // type, tiers, minimum and discount flag are pushed into it here.
        skuAdapter.setType(this.skuType);
        skuAdapter.setSpecialZonePrices(specialZonePriceBeans);
        skuAdapter.setProposalNumber(this.proposalNumber);
        skuAdapter.setUseDiscountPrice(this.useDiscount);
        // Each specification starts unselected except the first, and its quantity is cleared to 0.
        for (int i = 0; i < specifications.size(); i++) {
            specifications.get(i).setSelected(i == 0);
            specifications.get(i).setNumber(0);
        }
        specAdapter.replaceAll(specifications);

        // Each specification label is shown only when its name is non-empty.
        specOneText.setVisibility(!StringUtils.isEmpty(specifications_one) ? View.VISIBLE : View.GONE);
        specTwoText.setVisibility(!StringUtils.isEmpty(specifications_two) ? View.VISIBLE : View.GONE);
        specThreeText.setVisibility(!StringUtils.isEmpty(specifications_three) ? View.VISIBLE : View.GONE);
        specFourText.setVisibility(!StringUtils.isEmpty(specifications_four) ? View.VISIBLE : View.GONE);

        specOneText.setText(StringUtils.isEmpty(specifications_one) ? "" : specifications_one);
        specTwoText.setText(StringUtils.isEmpty(specifications_two) ? "" : specifications_two);
        specThreeText.setText(StringUtils.isEmpty(specifications_three) ? "" : specifications_three);
        specFourText.setText(StringUtils.isEmpty(specifications_four) ? "" : specifications_four);

        // A minimum-order hint appears only when proposalNumber is above zero.
        numberText.setText(proposalNumber > 0 ? "（起订量为：" + proposalNumber + "件）" : "");//设置商品的起订量
        if (!StringUtils.isEmpty(imageUrl)) {
            ((RequestBuilder) Glide.with(getContext()).load(imageUrl).placeholder(R.mipmap.zwp02)).into(imageView);
        }
        // When attribute keys exist, the title lists them after 请选择; keys Colour and Size give
        // "请选择 Colour Size".
        if (!skuAttrs.isEmpty()) {
            StringBuilder choiceTitle = new StringBuilder();
            choiceTitle.append("请选择");
            for (int i = 0; i < skuAttrs.size(); i++) {
                choiceTitle.append(" " + skuAttrs.get(i).getSkuKey());
            }
            titleText.setText(choiceTitle.toString());//选取sku属性标题集合
            skuAdapter.setDatas(skuAttrs);//设置sku属性标题
        }
        skuAdapter.setGoodsSkuBeans(specifications);//将所有的sku保存
        Log.e(TAG, "所有规格属性组合:" + specifications.toString());
        //按第一个规格值记录对应的图片
        Map<String, String> map = new HashMap<>();
        Gson gson = new Gson();
        // Maps each first attribute value to the image of the first specification that carries it,
        // skipping specs whose sku JSON parses to null or to an empty list. Red/S, Red/M and
        // Blue/S map Red to the first image and Blue to the third.
        for (GoodsCommodityBean.GoodsSkuBean item : specifications) {
            List<GoodsSku> skuList = gson.fromJson(item.getSku(), new TypeToken<List<GoodsSku>>() {
            }.getType());
            if (skuList == null || skuList.isEmpty()) {
                continue;
            }
            if (!map.containsKey(skuList.get(0).getSkuValue())) {
                map.put(skuList.get(0).getSkuValue(), item.getImage());
            }
        }
        skuAdapter.setSkuImages(map);
        Log.e(TAG, map.toString());

        int num = 0;
        // Total stock is the plain sum of every specification's stock.
        for (int i = 0; i < specifications.size(); i++) {
            num = num + specifications.get(i).getStock();
        }
        this.totalStock = num;//记录总库存
        // A selection kept from an earlier call keeps its label; otherwise the header shows the
        // total stock and the unit price.
        if (null != selectedSku) {
            titleText.setText(selectedLabel);
        } else {
            stockText.setText("库存：" + num);
            priceText.setText(unitPrice + "");
        }
        Log.e(TAG, "setData" + num);

    }


    @Override
    protected int getImplLayoutId() {
        // Layout that supplies every view id looked up in initViews.
        return R.layout.commodity_specification_popup;
    }

    @Override
    public void onItemChanged(int position, int skuId) {
        GoodsCommodityBean.GoodsSkuBean data = specAdapter.getData().get(position);
        StringBuilder sb = new StringBuilder();
        if (!StringUtils.isEmpty(data.getName_one())) {
            sb.append(data.getName_one());
            sb.append(", ");
        }
        if (!StringUtils.isEmpty(data.getName_two())) {
            sb.append(data.getName_two());
            sb.append(", ");
        }
        if (!StringUtils.isEmpty(data.getName_three())) {
            sb.append(data.getName_three());
            sb.append(", ");
        }
        if (!StringUtils.isEmpty(data.getName_four())) {
            sb.append(data.getName_four());
            sb.append(", ");
        }
        Log.e(TAG, "skuType==" + skuType + "proposalNumber+---" + proposalNumber);
        // Trims the trailing comma and space: names Red and XL give "Red, XL, " and then "Red,
        // XL"; with no names the label is empty.
        selectedLabel = sb.length() > 2 ? sb.substring(0, sb.length() - 2) : "";
        selectedSku = data;
        hasSelectedSku = true;

        // sb still holds the trailing separator, so the choice title reads, for example, "Red, XL,
        // 2件", or "0件" when the item's quantity is 0.
        sb.append(data.getNumber() > 0 ? data.getNumber() + "件" : 0 + "件");

        // Displayed price follows the same order as calculatePrice: type 3 takes the plain price,
        // then a minimum order takes the tier price for the item's quantity, then the discount or
        // plain price.
        updateData(imageUrl, selectedLabel, data.getStock() + "", skuType == 3 ? data.getPrice() + "" : proposalNumber > 0 ? queryZonePrice(data.getNumber()) + "" : useDiscount ? data.getDiscount_price() + "" : data.getPrice() + "", sb.toString());


    }

    @Override
    public void onItemReduced(int position, int skuId) {
    }

    @Override
    public void onItemAdded(int position, int skuId) {
    }

    /**
     * 全部选中
     */
    @Override
    public void onSkuComplete(String skuValue, int skuStock, double skuPrice, String skuImage, GoodsCommodityBean.GoodsSkuBean item) {
        Log.e(TAG, "onAllValueItemSelected" + skuStock);
        // A full attribute combination from SkuAdapter puts that SKU's label, stock, price and
        // image in the header, and confirm will use item.
        hasSelectedSku = true;
        titleText.setText(skuValue);//已选择集合
        this.selectedValueIndex = skuStock;
        stockText.setText("库存：" + skuStock);//规格库存
        priceText.setText(skuPrice + "");//规格价格
        selectedLabel = skuValue;//规格集合
        //加载图片
        if (!StringUtils.isEmpty(skuImage)) {
            ((RequestBuilder) Glide.with(getContext()).load(skuImage).placeholder(R.mipmap.zwp02)).into(imageView);
        }
        this.selectedSku = item;//选中的规格
    }

    @Override
    public void onSkuIncomplete() {
        Log.e(TAG, "onPartValueItemSelected" + totalStock);
        // A partial selection clears selectedSku, so confirm reports the choose-specification
        // toast, and the header returns to the 请选择 title, total stock and unit price.
        selectedValueIndex = 0;
        this.selectedSku = null;
        hasSelectedSku = false;

        if (!skuAttrs.isEmpty()) {
            StringBuilder choiceTitle = new StringBuilder();
            choiceTitle.append("请选择");
            for (int i = 0; i < skuAttrs.size(); i++) {
                choiceTitle.append(" " + skuAttrs.get(i).getSkuKey());
            }
            titleText.setText(choiceTitle.toString());//选取sku属性标题集合
        }
        stockText.setText("库存：" + totalStock);
        priceText.setText(unitPrice + "");
    }

    /**
     * Returns the tier price reached by count, or unitPrice when there are no tiers, when count is
     * 0, or when no tier minimum is met.
     */
    private double queryZonePrice(int count) {
        double price = unitPrice;

        if (specialZonePrices != null && specialZonePrices.size() > 0 && count != 0) {

            // Sorts the tiers by descending minimum quantity, so the first tier that count meets
            // is the highest one reached. With tiers 10 at 8.0 and 50 at 7.0, count 30 fails 50,
            // passes 10 and returns 8.0; count 5 returns unitPrice.
            Collections.sort(specialZonePrices, new Comparator<GoodsCommodityBean.GoodsSpecialZonePriceBean>() {
                @Override
                public int compare(GoodsCommodityBean.GoodsSpecialZonePriceBean o1, GoodsCommodityBean.GoodsSpecialZonePriceBean o2) {
                    return compareByNumber(o1, o2);
                }

                public int compareByNumber(GoodsCommodityBean.GoodsSpecialZonePriceBean left, GoodsCommodityBean.GoodsSpecialZonePriceBean right) {
                    int result = right.getNumber() - left.getNumber();
                    if (result == 0) {
                        return right.getNumber() - left.getNumber();
                    }
                    return result;
                }
            });

            for (GoodsCommodityBean.GoodsSpecialZonePriceBean item : specialZonePrices) {
                if (count >= item.getNumber()) {
                    price = item.getPrice();
                    return price;
                }
            }
        }
        return price;
    }

    private double calculatePrice(GoodsCommodityBean.GoodsSkuBean item) {
        double price = 0.0;
        if (item == null) {//未选规格时按数量取阶梯价
            // Uses the quantity field as the tier count.
            return queryZonePrice(Integer.valueOf(buyNumberEdit.getText().toString()));
        }
        // With a SKU, type 3 always takes its plain price; otherwise a minimum order switches to
        // tier pricing by the item's own number rather than the field value.
        if (skuType == 3) {
            price = item.getPrice();
        } else {
            if (proposalNumber > 0) {
                price = queryZonePrice(item.getNumber());
            } else {
                if (useDiscount) {
                    price = item.getDiscount_price();
                } else {
                    price = item.getPrice();
                }
            }
        }
        return price;
    }

    public void setListener(SpecificationConfirmListener listener) {
        this.listener = listener;
    }

    public void setGoodsSpecialZonePrice(List<GoodsCommodityBean.GoodsSpecialZonePriceBean> specialZonePrices) {
        // Replaces the tier list that queryZonePrice sorts and searches; setData calls this with
        // the product's tiers.
        this.specialZonePrices = specialZonePrices;
    }

    /**
     * Receives the confirm result: a text label with an empty item list for type 0, or JSON with
     * one cart item for types 1 to 4.
     */
    public interface SpecificationConfirmListener {
        void onConfirm(String skuJson, int skuType, List<ShoppingCartItemBean> itemBeans);
    }
}
