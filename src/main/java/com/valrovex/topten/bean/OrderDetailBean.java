/*
 * Models an order-detail response as nested static classes. The top level holds an int code, a
 * desc string and a DataBean. DataBean holds a list of JsonBean entries, a TotalPriceBean and a
 * list of DiscountBean entries. Each JsonBean nests two price summaries, a GoodsListBean list
 * whose items carry a GoodsSkuBean, and a FreightsBean list. The classes share no state and need
 * no call order: every accessor reads or writes its own field directly, so unset references are
 * null and unset numbers are 0 or 0.0.
 */
package com.valrovex.topten.bean;

import java.util.List;

public class OrderDetailBean {

    /**
     * code reads 0 until set, so an unset code cannot be told apart from an explicit 0. desc is
     * null until set.
     */
    private int code;
    private String desc;
    private DataBean data;


    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * getData returns null until setData is called. Reaching down into data, then json or
     * discount, then a nested bean therefore needs a null check at each level, or the first
     * missing link throws NullPointerException.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Static nested, so it can be created without an enclosing OrderDetailBean. It holds the json
     * list, whose entries each carry a shopid, together with one order-level total_price and the
     * discount list.
     */
    public static class DataBean {

        private List<JsonBean> json;

        /**
         * total_price keeps an underscore while JsonBean uses camel case such as totalPriceList.
         * The accessor names follow each field's spelling, so renaming a field changes the bean
         * property name that any name-based mapping would see.
         */
        private TotalPriceBean total_price;

        private List<DiscountBean> discount;

        public TotalPriceBean getTotal_price() {
            return total_price;
        }

        public void setTotal_price(TotalPriceBean total_price) {
            this.total_price = total_price;
        }


        /**
         * The list getters and setters here return and store the list reference itself, with no
         * copy. Adding to or clearing a list obtained from getJson or getDiscount changes this
         * DataBean's content, and a list passed to a setter stays shared with the caller.
         */
        public List<JsonBean> getJson() {
            return json;
        }

        public void setJson(List<JsonBean> json) {
            this.json = json;
        }

        public List<DiscountBean> getDiscount() {
            return discount;
        }

        public void setDiscount(List<DiscountBean> discount) {
            this.discount = discount;
        }

        /**
         * One discount record made of ids, type and status codes, money amounts and time strings.
         * The codes type, discount_type, use_type, status, state, is_use and share_status are
         * plain ints with no meaning fixed in this class, and unset ones read 0. Nothing here
         * checks that fields are consistent with each other, for example that price respects
         * limit_price.
         */
        public static class DiscountBean {

            private int id;
            private int discount_id;
            private int type;
            private int discount_type;
            /**
             * discount, limit_price and price are doubles, so fractional amounts are kept, but as
             * binary floating point. For example, 0.1 is stored approximately, and adding such
             * values can show tiny rounding errors in the last digits.
             */
            private double discount;
            private double limit_price;
            private double price;
            private int use_type;
            private int case_num;
            private int goods_id;
            private int goods_class_id;
            private String goods_class_name;
            private int create_shop_id;
            private int share_status;
            /**
             * shop_id is typed Object, unlike the int ids above. It can hold null or a value of
             * any type, so code calling getShop_id must check for null and cast before treating it
             * as a number.
             */
            private Object shop_id;
            private int status;
            private int state;
            private int is_use;
            /**
             * image, goodsName and shopName are Object-typed as well and read null until set.
             * Their getters return Object, so using one as text needs a cast or String.valueOf,
             * which turns null into the text null.
             */
            private Object image;
            /**
             * end_time, get_start_time, get_end_time and create_time are raw strings. Nothing here
             * parses them or checks their format, so date logic must parse them first.
             */
            private String end_time;
            private String use_rule;
            private String get_start_time;
            private String get_end_time;
            private String create_time;
            /**
             * id, discount_id and user_discount_id are three separate int fields. Nothing links
             * them, so setting one leaves the others unchanged, and each reads 0 until set.
             */
            private int user_discount_id;
            private Object goodsName;
            private Object shopName;

            public String getGet_end_time() {
                return get_end_time;
            }

            public void setGet_end_time(String get_end_time) {
                this.get_end_time = get_end_time;
            }

            public int getShare_status() {
                return share_status;
            }

            public void setShare_status(int share_status) {
                this.share_status = share_status;
            }

            /**
             * This getDiscount returns a single double amount. DataBean.getDiscount returns the
             * List of DiscountBean, so the same method name yields different types at the two
             * levels.
             */
            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }


            public Object getShopName() {
                return shopName;
            }

            public void setShopName(Object shopName) {
                this.shopName = shopName;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getUse_type() {
                return use_type;
            }

            public void setUse_type(int use_type) {
                this.use_type = use_type;
            }

            public String getGet_start_time() {
                return get_start_time;
            }

            public void setGet_start_time(String get_start_time) {
                this.get_start_time = get_start_time;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getGoods_class_id() {
                return goods_class_id;
            }

            public void setGoods_class_id(int goods_class_id) {
                this.goods_class_id = goods_class_id;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getIs_use() {
                return is_use;
            }

            public void setIs_use(int is_use) {
                this.is_use = is_use;
            }

            public Object getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(Object goodsName) {
                this.goodsName = goodsName;
            }

            public int getDiscount_id() {
                return discount_id;
            }

            public void setDiscount_id(int discount_id) {
                this.discount_id = discount_id;
            }

            public Object getImage() {
                return image;
            }

            public void setImage(Object image) {
                this.image = image;
            }

            public int getUser_discount_id() {
                return user_discount_id;
            }

            public void setUser_discount_id(int user_discount_id) {
                this.user_discount_id = user_discount_id;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public int getCreate_shop_id() {
                return create_shop_id;
            }

            public void setCreate_shop_id(int create_shop_id) {
                this.create_shop_id = create_shop_id;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public int getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(int goods_id) {
                this.goods_id = goods_id;
            }

            public String getUse_rule() {
                return use_rule;
            }

            public void setUse_rule(String use_rule) {
                this.use_rule = use_rule;
            }

            public int getDiscount_type() {
                return discount_type;
            }

            public void setDiscount_type(int discount_type) {
                this.discount_type = discount_type;
            }

            public double getLimit_price() {
                return limit_price;
            }

            public void setLimit_price(double limit_price) {
                this.limit_price = limit_price;
            }



            public Object getShop_id() {
                return shop_id;
            }

            public void setShop_id(Object shop_id) {
                this.shop_id = shop_id;
            }

            public String getGoods_class_name() {
                return goods_class_name;
            }

            public void setGoods_class_name(String goods_class_name) {
                this.goods_class_name = goods_class_name;
            }

            public int getCase_num() {
                return case_num;
            }

            public void setCase_num(int case_num) {
                this.case_num = case_num;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }

        /**
         * One entry of DataBean.json carrying a shopid. It also holds the logistics id and price,
         * an invoice int, a title, two price summaries, the goods lines, a loosely typed discount
         * list, a goods id list and freight options. The nested types hold data only and compute
         * nothing from one another.
         */
        public static class JsonBean {

            private int shopid;
            private int logisticsId;
            /**
             * logisticsPrice is an int while the order totals are doubles, so it holds whole
             * numbers only. FreightsBean.price is also an int.
             */
            private int logisticsPrice;
            private int invoice;
            private String title;
            private TotalPriceListBean totalPriceList;
            private ShopTotalPriceListBean shopTotalPriceList;
            private List<GoodsListBean> goodsList;
            /**
             * discount is List<?>. Its setter accepts a list of any element type, and its getter
             * yields elements only as Object. This differs from DataBean's typed List of
             * DiscountBean.
             */
            private List<?> discount;
            /**
             * goodsIdList holds boxed Integer values, so an element can be null. Unboxing a null
             * element into an int throws NullPointerException.
             */
            private List<Integer> goodsIdList;

            /**
             * freights is null until set. Like the other lists here, it is stored and returned by
             * reference.
             */
            private List<FreightsBean> freights;


            public int getLogisticsPrice() {
                return logisticsPrice;
            }

            public void setLogisticsPrice(int logisticsPrice) {
                this.logisticsPrice = logisticsPrice;
            }

            public int getLogisticsId() {
                return logisticsId;
            }

            public void setLogisticsId(int logisticsId) {
                this.logisticsId = logisticsId;
            }

            public ShopTotalPriceListBean getShopTotalPriceList() {
                return shopTotalPriceList;
            }

            public void setShopTotalPriceList(ShopTotalPriceListBean shopTotalPriceList) {
                this.shopTotalPriceList = shopTotalPriceList;
            }

            public TotalPriceListBean getTotalPriceList() {
                return totalPriceList;
            }

            public void setTotalPriceList(TotalPriceListBean totalPriceList) {
                this.totalPriceList = totalPriceList;
            }

            public int getShopid() {
                return shopid;
            }

            public void setShopid(int shopid) {
                this.shopid = shopid;
            }

            public int getInvoice() {
                return invoice;
            }

            public void setInvoice(int invoice) {
                this.invoice = invoice;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }


            public List<GoodsListBean> getGoodsList() {
                return goodsList;
            }

            public void setGoodsList(List<GoodsListBean> goodsList) {
                this.goodsList = goodsList;
            }

            public List<?> getDiscount() {
                return discount;
            }

            public void setDiscount(List<?> discount) {
                this.discount = discount;
            }


            public List<Integer> getGoodsIdList() {
                return goodsIdList;
            }

            public void setGoodsIdList(List<Integer> goodsIdList) {
                this.goodsIdList = goodsIdList;
            }

            public List<FreightsBean> getFreights() {
                return freights;
            }

            public void setFreights(List<FreightsBean> freights) {
                this.freights = freights;
            }

            /**
             * Price summary for one JsonBean entry. totalPrice and orderPrice are stored as given,
             * and nothing here checks them against each other, the coupon amounts or the goods
             * lines.
             */
            public static class TotalPriceListBean {

                private double totalPrice;
                private double orderPrice;
                /**
                 * plantCouponPrice and merchantCouponPrice are ints, so they hold whole numbers
                 * only. TotalPriceBean has similar int fields whose names end in 1, plus
                 * snake-case price fields, so copying values between the two classes means pairing
                 * the names by hand.
                 */
                private int plantCouponPrice;
                private int merchantCouponPrice;

                public int getPlantCouponPrice() {
                    return plantCouponPrice;
                }

                public void setPlantCouponPrice(int plantCouponPrice) {
                    this.plantCouponPrice = plantCouponPrice;
                }

                public double getTotalPrice() {
                    return totalPrice;
                }

                public void setTotalPrice(double totalPrice) {
                    this.totalPrice = totalPrice;
                }

                public int getMerchantCouponPrice() {
                    return merchantCouponPrice;
                }

                public void setMerchantCouponPrice(int merchantCouponPrice) {
                    this.merchantCouponPrice = merchantCouponPrice;
                }

                public double getOrderPrice() {
                    return orderPrice;
                }

                public void setOrderPrice(double orderPrice) {
                    this.orderPrice = orderPrice;
                }
            }

            /**
             * Holds a count, totalnumShop, and a total, totalPriceShop, for one JsonBean entry.
             * Neither is derived from goodsList here, so the two can disagree with the goods lines
             * if they are set separately.
             */
            public static class ShopTotalPriceListBean {

                private int totalnumShop;
                private double totalPriceShop;

                public int getTotalnumShop() {
                    return totalnumShop;
                }

                public void setTotalnumShop(int totalnumShop) {
                    this.totalnumShop = totalnumShop;
                }

                public double getTotalPriceShop() {
                    return totalPriceShop;
                }

                public void setTotalPriceShop(double totalPriceShop) {
                    this.totalPriceShop = totalPriceShop;
                }
            }

            /**
             * One goods line in a JsonBean entry: ids, label and price figures, a quantity, a sku
             * id and the nested GoodsSkuBean. total_price, skuPrice and orderPrice are stored
             * independently, and nothing multiplies number by a price. For example, raising number
             * from 1 to 2 leaves total_price unchanged, so code that edits number must update the
             * totals itself.
             */
            public static class GoodsListBean {

                private int id;
                private int oneLabelId;
                /**
                 * maketShop, maketGoods and the four pingtai fields are ints with no logic
                 * attached here. Each reads 0 until set.
                 */
                private int maketShop;
                private double total_price;
                private int pingtaiAll;
                private String image;
                private int maketGoods;
                private int pingtaiClass;
                private double skuPrice;
                private int pingtaiShop;
                private int pingtaiGoods;
                private String title;
                private int number;
                /**
                 * skuid and goodsSku.getId() are separate fields, and nothing here keeps them
                 * equal.
                 */
                private int skuid;
                private double orderPrice;

                /**
                 * goodsSku is null until set, so a call such as getGoodsSku().getPrice() needs a
                 * null check first.
                 */
                private GoodsSkuBean goodsSku;

                public String getImage() {
                    return image;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public int getOneLabelId() {
                    return oneLabelId;
                }

                public void setOneLabelId(int oneLabelId) {
                    this.oneLabelId = oneLabelId;
                }

                public double getTotal_price() {
                    return total_price;
                }

                public void setTotal_price(double total_price) {
                    this.total_price = total_price;
                }

                public int getMaketGoods() {
                    return maketGoods;
                }

                public void setMaketGoods(int maketGoods) {
                    this.maketGoods = maketGoods;
                }


                public int getPingtaiGoods() {
                    return pingtaiGoods;
                }

                public void setPingtaiGoods(int pingtaiGoods) {
                    this.pingtaiGoods = pingtaiGoods;
                }

                public double getSkuPrice() {
                    return skuPrice;
                }

                public void setSkuPrice(double skuPrice) {
                    this.skuPrice = skuPrice;
                }


                public GoodsSkuBean getGoodsSku() {
                    return goodsSku;
                }

                public void setGoodsSku(GoodsSkuBean goodsSku) {
                    this.goodsSku = goodsSku;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public int getMaketShop() {
                    return maketShop;
                }

                public void setMaketShop(int maketShop) {
                    this.maketShop = maketShop;
                }

                public int getNumber() {
                    return number;
                }

                public void setNumber(int number) {
                    this.number = number;
                }

                public int getPingtaiShop() {
                    return pingtaiShop;
                }

                public void setPingtaiShop(int pingtaiShop) {
                    this.pingtaiShop = pingtaiShop;
                }



                public int getPingtaiAll() {
                    return pingtaiAll;
                }

                public void setPingtaiAll(int pingtaiAll) {
                    this.pingtaiAll = pingtaiAll;
                }

                public double getOrderPrice() {
                    return orderPrice;
                }

                public void setOrderPrice(double orderPrice) {
                    this.orderPrice = orderPrice;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getSkuid() {
                    return skuid;
                }

                public void setSkuid(int skuid) {
                    this.skuid = skuid;
                }

                public int getPingtaiClass() {
                    return pingtaiClass;
                }

                public void setPingtaiClass(int pingtaiClass) {
                    this.pingtaiClass = pingtaiClass;
                }

                /**
                 * One SKU record: price figures, stock, goods_id, an updateTime string and a sku
                 * string. It also has Object-typed fields (name_one to name_four, integral_price,
                 * number, unit and sorder) that can hold null or a value of any type and must be
                 * cast before use.
                 */
                public static class GoodsSkuBean {
                    private double discount_price;
                    private Object name_two;
                    private Object integral_price;
                    private String image;
                    private double price;
                    private Object name_one;
                    private Object name_three;
                    /**
                     * stock is an int, and nothing here stops it going negative or checks it
                     * against a goods line's number.
                     */
                    private int stock;
                    private int goods_id;
                    private String updateTime;
                    private int id;
                    /**
                     * number here is Object, while GoodsListBean.number is an int. The two
                     * getNumber methods therefore return different types.
                     */
                    private Object number;
                    private Object unit;
                    private String sku;
                    private Object sorder;
                    private Object name_four;

                    /**
                     * These accessors come before the univalent field, which is declared below
                     * them. Java allows an instance field to be declared anywhere in the class
                     * body, so this order has no effect.
                     */
                    public double getUnivalent() {
                        return univalent;
                    }

                    public void setUnivalent(double univalent) {
                        this.univalent = univalent;
                    }

                    private double univalent;

                    public String getImage() {
                        return image;
                    }

                    public void setImage(String image) {
                        this.image = image;
                    }

                    public Object getName_two() {
                        return name_two;
                    }

                    public void setName_two(Object name_two) {
                        this.name_two = name_two;
                    }

                    public Object getIntegral_price() {
                        return integral_price;
                    }

                    public void setIntegral_price(Object integral_price) {
                        this.integral_price = integral_price;
                    }

                    public double getDiscount_price() {
                        return discount_price;
                    }

                    public void setDiscount_price(double discount_price) {
                        this.discount_price = discount_price;
                    }

                    public Object getName_one() {
                        return name_one;
                    }

                    public void setName_one(Object name_one) {
                        this.name_one = name_one;
                    }

                    public Object getName_three() {
                        return name_three;
                    }

                    public void setName_three(Object name_three) {
                        this.name_three = name_three;
                    }

                    public int getGoods_id() {
                        return goods_id;
                    }

                    public void setGoods_id(int goods_id) {
                        this.goods_id = goods_id;
                    }

                    public String getUpdateTime() {
                        return updateTime;
                    }

                    public void setUpdateTime(String updateTime) {
                        this.updateTime = updateTime;
                    }

                    public Object getNumber() {
                        return number;
                    }

                    public void setNumber(Object number) {
                        this.number = number;
                    }

                    public Object getUnit() {
                        return unit;
                    }

                    public void setUnit(Object unit) {
                        this.unit = unit;
                    }

                    public Object getSorder() {
                        return sorder;
                    }

                    public void setSorder(Object sorder) {
                        this.sorder = sorder;
                    }

                    public double getPrice() {
                        return price;
                    }

                    public void setPrice(double price) {
                        this.price = price;
                    }

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public String getSku() {
                        return sku;
                    }

                    public void setSku(String sku) {
                        this.sku = sku;
                    }

                    public int getStock() {
                        return stock;
                    }

                    public void setStock(int stock) {
                        this.stock = stock;
                    }

                    public Object getName_four() {
                        return name_four;
                    }

                    public void setName_four(Object name_four) {
                        this.name_four = name_four;
                    }
                }
            }

            /**
             * One freight option for a JsonBean entry: a logistics_name, a flag, an int price, a
             * name and an id. flag is a plain int with no values defined here, and unset numbers
             * read 0.
             */
            public static class FreightsBean {

                private String logistics_name;
                private int flag;
                private int price;
                private String name;
                private int id;

                public String getLogistics_name() {
                    return logistics_name;
                }

                public void setLogistics_name(String logistics_name) {
                    this.logistics_name = logistics_name;
                }

                public int getFlag() {
                    return flag;
                }

                public void setFlag(int flag) {
                    this.flag = flag;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }
            }
        }

        /**
         * DataBean-level totals. The names mix styles: the coupon amounts end in 1 and are ints,
         * while order_price and total_price are snake-case doubles. The accessors are therefore
         * getMerchantCouponPrice1 and getOrder_price, not the camel-case names used in
         * TotalPriceListBean.
         */
        public static class TotalPriceBean {

            private int merchantCouponPrice1;
            private double order_price;
            private int plantCouponPrice1;
            private double total_price;

            /**
             * total_price is stored as given. Nothing here checks it against order_price or the
             * coupon amounts, so any consistency between them depends on whoever fills the object.
             */
            public double getTotal_price() {
                return total_price;
            }

            public void setTotal_price(double total_price) {
                this.total_price = total_price;
            }

            public int getPlantCouponPrice1() {
                return plantCouponPrice1;
            }

            public void setPlantCouponPrice1(int plantCouponPrice1) {
                this.plantCouponPrice1 = plantCouponPrice1;
            }

            public double getOrder_price() {
                return order_price;
            }

            public void setOrder_price(double order_price) {
                this.order_price = order_price;
            }

            public int getMerchantCouponPrice1() {
                return merchantCouponPrice1;
            }

            public void setMerchantCouponPrice1(int merchantCouponPrice1) {
                this.merchantCouponPrice1 = merchantCouponPrice1;
            }
        }

    }
}
