/*
 * Binds a hotel's room types and their rate plans to an ExpandableListView: each RoomDTO in
 * groupRooms is a group row, and each entry of its rateplans list is one child row beneath it. The
 * count and lookup methods index straight into groupRooms, while getGroupView and getChildView
 * inflate a row once, cache its views in a holder stored in the view's tag, and then reassign
 * text, colours and visibility on every bind, because a recycled row still shows the previous
 * position's values. Clicks are delegated: during binding the two OnItemClick listeners are asked
 * for handlers, so setListener and setGroupListener must both be called before the list first
 * draws. weiDescLists is used by both row kinds and decides, through AppUtils.getRules, whether a
 * row's wei view is shown for its rate.
 */
package com.velratro.tmc.hotel.adapter

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velratro.tmc.R
import com.velratro.tmc.hotel.bean.newbean.RatePlanDTO
import com.velratro.tmc.hotel.bean.newbean.RoomDTO
import com.velratro.tmc.utils.AppUtils
import com.velratro.tmc.utils.Utils
import com.velratro.tmc.utils.interfaces.OnItemClick
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.iolll.telvobex.kt.asT

/**
 * groupRooms may be null, and the counts then report 0 groups. A null weiDescLists hides every wei
 * view. Both are read on each bind, so swapping them only shows after the list redraws.
 */
class HotelDetailNewAdapter(private val context: Context, var groupRooms: List<RoomDTO>? = emptyList(), private var weiDescLists: List<String>?) : BaseExpandableListAdapter() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Supplies the click handlers for child rows (the book button and the whole row). getChildView
     * dereferences it with !!, so it must be set before any group is expanded.
     */
    private var listener: OnItemClick<RoomDTO>? = null
    /**
     * Supplies the click handlers for group rows. getGroupView dereferences it with !! on every
     * bind, so it must be set before the adapter is attached.
     */
    private var groupListener: OnItemClick<RoomDTO>? = null

    fun setGroupListener(groupListener: OnItemClick<RoomDTO>) {
        this.groupListener = groupListener
    }

    fun setListener(listener: OnItemClick<RoomDTO>) {
        this.listener = listener
    }

    /**
     * Only replaces the list. Nothing here redraws, so already bound rows keep their wei state
     * until the caller notifies the list.
     */
    fun setWeiDescLists(weiDescLists: List<String>) {
        this.weiDescLists = weiDescLists
    }

    /**
     * Ids are just positions. With hasStableIds false, the list does not rely on them to track
     * rows across data changes.
     */
    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    /**
     * A null groupRooms or a null rateplans list counts as 0 children. An out-of-range
     * groupPosition still throws from the list access.
     */
    override fun getChildrenCount(groupPosition: Int): Int {
        return if (groupRooms != null && groupRooms!![groupPosition].rateplans != null) {
            groupRooms!![groupPosition].rateplans.size
        } else 0
    }

    /**
     * Unlike the counts, this throws when groupRooms is null. The list only calls it for positions
     * below getGroupCount, which is then 0.
     */
    override fun getGroup(groupPosition: Int): RoomDTO? {
        return groupRooms!![groupPosition]
    }

    override fun getChild(groupPosition: Int, childPosition: Int): RatePlanDTO {
        return groupRooms!![groupPosition].rateplans[childPosition]
    }

    override fun getGroupCount(): Int {
        return if (groupRooms != null) {
            groupRooms!!.size
        } else 0
    }


    /**
     * Renders one rate plan. The row is styled as bookable only when the plan's currentalloment is
     * 0 or more and its status is true; otherwise it gets the #898989 text and the _g_ drawables,
     * and the book button is swapped for tvNoTickets.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var holder: ChildViewHolder? = null
        // A null convertView means a fresh inflate, and every view is looked up once into a
        // ChildViewHolder. A recycled view reuses the holder stored in its tag and skips those
        // lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_hotel_room_info, parent, false)
            holder = ChildViewHolder()
            holder.cuxiao = convertView!!.findViewById<View>(R.id.item_hotel_room_info_cuxiao).asT()
            holder.breckfast = convertView.findViewById<View>(R.id.hotel_room_info_breckfast).asT()
            holder.cancelable = convertView.findViewById<View>(R.id.hotel_room_info_cancelable).asT()
            holder.lastNum = convertView.findViewById<View>(R.id.hotel_room_info_lastnum).asT()
            holder.price = convertView.findViewById<View>(R.id.item_hotel_room_info_price).asT()
            holder.book = convertView.findViewById<View>(R.id.item_hotel_room_info_book_tv).asT()
            holder.paytype = convertView.findViewById<View>(R.id.item_hotel_room_info_paytype).asT()
            holder.paytype2 = convertView.findViewById<View>(R.id.item_hotel_room_info_paytype2).asT()
            holder.guarantee = convertView.findViewById<View>(R.id.item_hotel_room_info_guarantee).asT()
            holder.ll = convertView.findViewById<View>(R.id.hotel_room_info_other_ll).asT()
            holder.wei = convertView.findViewById<View>(R.id.item_hotel_room_info_wei).asT()
            holder.out = convertView.findViewById<View>(R.id.item_hotel_room_info_out).asT()
            holder.tvConfirmDesc = convertView.findViewById<View>(R.id.item_hotel_room_info_confirm).asT()
            holder.tvcompanyPayDesc = convertView.findViewById<View>(R.id.item_hotel_room_info_pay).asT()
            holder.tvZhiXiaoDesc = convertView.findViewById<View>(R.id.item_hotel_room_info_zhixiao).asT()
            holder.ll_item = convertView.findViewById(R.id.ll_item) as LinearLayout
            holder.tvPriceDesc = convertView.findViewById<View>(R.id.item_hotel_room_price_desc).asT()
            holder.tvNoTickets = convertView.findViewById<View>(R.id.item_train_detail_sub_book_tv3).asT()
            convertView.tag = holder
        } else {
            holder = convertView.tag as ChildViewHolder
        }

        // Reads the plan by direct index, so groupRooms and rateplans must both be non-null here.
        // getChildrenCount returning a positive count implies this.
        val dto = groupRooms!![groupPosition].rateplans[childPosition]
        // Shows planName and breakfast joined by " | ". A null value is appended by Kotlin string
        // concatenation, not skipped.
        holder!!.breckfast!!.setText(dto.planName + " | " + dto.breakfast)
        holder.cuxiao!!.visibility = if (dto.isPromotion) View.VISIBLE else View.GONE
        holder.cancelable!!.text = AppUtils.getRefundTypeDesc(dto.refundType)
        val ts = dto.currentalloment!!
        // Both flags are exact, case-sensitive string matches. A null paymentType or settlement
        // gives false, and the row then counts as prepaid.
        val isSelf = "SelfPay" == dto.paymentType
        val isComp = "Enterprise" == dto.settlement
        // averageRate is rounded to a whole number first (for example 299.6 becomes 300) and only
        // then passed to keepNSecimal with 2. Any decimals shown come from that helper, not from
        // the rate.
        holder.price!!.text = AppUtils.keepNSecimal(Math.round(dto.averageRate!!).toString(), 2)
        holder.paytype!!.text = if (isSelf) "现付" else "预付"
        holder.paytype2!!.text = if (isSelf) "个人到店付" else ""
        if (isSelf) {
            holder.paytype2!!.text = "个人到店付"
        } else {
            holder.paytype2!!.text = ""
        }
        // paytype2 is visible only for SelfPay plans. The checks below keep its text filled in
        // whenever it is visible.
        holder.paytype2!!.visibility = if (isSelf) View.VISIBLE else View.GONE

        if (TextUtils.isEmpty(holder.paytype2!!.text) && isSelf) {
            holder.paytype2!!.text = "个人到店付"
        }
        val status = dto.status!!
        // Example with status true: ts 0 is bookable, but lastNum stays hidden. ts 3 shows lastNum
        // with the count 3. ts 5 or more hides it. ts -1, or a false status, falls to the else
        // branch.
        if (ts >= 0 && status) {
            holder.tvZhiXiaoDesc!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_theme_frame_shape)
            holder.paytype!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
            holder.paytype2!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
            holder.paytype!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.paytype2!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.tvcompanyPayDesc!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.tvcompanyPayDesc!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
            holder.guarantee!!.setTextColor(Utils.getColor(R.color.text_color_d21478))
            // Both branches set book and tvNoTickets visibility and every colour, because a
            // recycled row may come from a plan in the other state.
            holder.book!!.visibility = View.VISIBLE
            holder.tvNoTickets!!.visibility = View.GONE
            holder.breckfast!!.setTextColor(Color.parseColor("#383F4F"))
            holder.cancelable!!.setTextColor(Color.parseColor("#898989"))
            holder.tvPriceDesc!!.setTextColor(Utils.getColor(R.color.price))
            holder.price!!.setTextColor(Utils.getColor(R.color.price))
            holder.wei!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.wei!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
            if (ts == 0) {
                holder.lastNum!!.visibility = View.INVISIBLE
            } else if (ts > 0 && ts < 5) {
                holder.lastNum!!.text = "仅剩" + ts + "间"
                holder.lastNum!!.visibility = View.VISIBLE
            } else {
                holder.lastNum!!.visibility = View.INVISIBLE
            }
        } else {
            holder.book!!.visibility = View.GONE
            holder.tvNoTickets!!.visibility = View.VISIBLE
            val color = Color.parseColor("#898989")
            holder.breckfast!!.setTextColor(color)
            holder.cancelable!!.setTextColor(color)
            holder.tvPriceDesc!!.setTextColor(Color.parseColor("#898989"))
            holder.price!!.setTextColor(Color.parseColor("#898989"))
            holder.lastNum!!.visibility = View.INVISIBLE
            holder.guarantee!!.setTextColor(Color.parseColor("#898989"))
            holder.paytype!!.setTextColor(Color.parseColor("#898989"))
            holder.paytype!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)
            holder.tvcompanyPayDesc!!.setTextColor(Color.parseColor("#898989"))
            holder.tvcompanyPayDesc!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)

            holder.paytype2!!.setTextColor(Color.parseColor("#898989"))
            holder.paytype2!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)

            holder.wei!!.setTextColor(Color.parseColor("#898989"))
            holder.wei!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)
            holder.tvZhiXiaoDesc!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_theme_frame_g_shape)

        }



        // Unlike paytype, this visibility does not depend on the bookable state.
        // Enterprise-settled plans show tvcompanyPayDesc either way.
        holder.tvcompanyPayDesc!!.visibility = if ("Enterprise" == dto.settlement) View.VISIBLE else View.GONE

        // TextUtils.isEmpty also treats null tags as empty, so the view is hidden.
        if (TextUtils.isEmpty(dto.tags)) {
            holder.tvZhiXiaoDesc!!.visibility = View.GONE
        } else {
            holder.tvZhiXiaoDesc!!.visibility = View.VISIBLE
            // "D" is tested first, so tags containing both letters get the "D" label. Non-empty
            // tags with neither letter leave the view visible with whatever text it last held.
            if (dto.tags.contains("D")) {
                holder.tvZhiXiaoDesc!!.text = "直销"
            } else if (dto.tags.contains("P")) {
                holder.tvZhiXiaoDesc!!.text = "协议"
            }
        }

        // Nested if-else: a SelfPay plan gets its label plus the extra suffix when isGuarantee is
        // true. Otherwise an Enterprise-settled plan gets an empty string, and any other plan gets
        // the prepaid label.
        holder.guarantee!!.text = if (isSelf) "现付" + if (dto.isGuarantee) "/担保" else "" else if (isComp) "" else "预付"


        holder.tvConfirmDesc!!.visibility = if (dto.instantConfirmation) View.VISIBLE else View.GONE
        // The wei view shows only when getRules returns a non-empty result for this plan's
        // averageRate. With no descriptions at all, it is hidden without calling getRules.
        if (weiDescLists != null && weiDescLists!!.size > 0) {

            val rules = AppUtils.getRules(weiDescLists, dto.averageRate!!)
            println("oooooisShowWeiControl" + rules.size + " d " + dto.averageRate)
            if (rules != null && rules.size > 0) {
                holder.wei!!.visibility = View.VISIBLE
            } else {
                holder.wei!!.visibility = View.GONE
            }

        } else {
            holder.wei!!.visibility = View.GONE
        }

        // The OnItemClick methods are called now, while binding, and their return values are
        // installed as click handlers. Each call receives the parent RoomDTO and this child's
        // position within it.
        holder.book!!.setOnClickListener(listener!!.onItemClick(groupRooms!![groupPosition], childPosition))
        holder.ll_item!!.setOnClickListener(listener!!.onSetClick(groupRooms!![groupPosition], childPosition))


        return convertView!!
    }

    /**
     * Holds the group-row views looked up once at inflation, so a recycled group view is rebound
     * without further findViewById calls.
     */
    internal inner class GroupViewHolder {


        var cuxiao: TextView? = null
        var itemHotelRoomListIcon: ImageView? = null
        var itemHotelRoomListMark: TextView? = null
        var itemHotelRoomListName: TextView? = null
        var itemHotelRoomListPriceUnit: TextView? = null
        var itemHotelRoomListPrice: TextView? = null
        var itemHotelRoomListQi: TextView? = null
        var itemHotelRoomListDesc: TextView? = null
        var itemHotelRoomInfoPay: TextView? = null
        var itemHotelRoomInfoZhixiao: TextView? = null
        var itemHotelRoomListWei: TextView? = null
        var itemArrowIv: ImageView? = null
        var guarantee: TextView? = null
        var out: TextView? = null
        var paytype: TextView? = null
        var paytype2: TextView? = null
        var book: TextView? = null
        var tvNoTickets: TextView? = null
        var itemLayout: LinearLayout? = null
        var tvCancleType: TextView? = null
        var ll: LinearLayout? = null

    }

    /**
     * Holds the child-row views for a recycled rate-plan view. Every field is filled when the view
     * is first inflated.
     */
    internal inner class ChildViewHolder {
        var cuxiao: TextView? = null
        var breckfast: TextView? = null
        var cancelable: TextView? = null
        var lastNum: TextView? = null
        var price: TextView? = null
        var guarantee: TextView? = null
        var paytype: TextView? = null
        var paytype2: TextView? = null
        var tvcompanyPayDesc: TextView? = null
        var tvZhiXiaoDesc: TextView? = null

        var ll_item: LinearLayout? = null
        var book: TextView? = null
        var out: TextView? = null
        var ll: LinearLayout? = null
        var wei: TextView? = null
        var tvConfirmDesc: TextView? = null
        var tvPriceDesc: TextView? = null
        var tvNoTickets: TextView? = null
    }

    /**
     * Renders one room type. A room with exactly one rate plan shows that plan's payment, cancel
     * and book controls inline and hides the expand arrow. Any other room shows the arrow only
     * when it has plans, and it leaves the inline controls hidden.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var holder: GroupViewHolder? = null
        // Same inflate-once, reuse-from-tag pattern as getChildView, with a GroupViewHolder
        // instead.
        if (convertView == null) {
            //把自定义的group布局绑定到view上
            convertView = inflater.inflate(R.layout.item_hotel_detail_roomlist, parent, false)
            holder = GroupViewHolder()
            holder!!.cuxiao = convertView!!.findViewById<View>(R.id.item_hotel_room_info_cuxiao).asT()
            holder.itemHotelRoomListIcon = convertView.findViewById(R.id.item_hotel_room_list_icon) as ImageView
            holder.itemHotelRoomListMark = convertView.findViewById<View>(R.id.item_hotel_room_list_mark).asT()
            holder.itemHotelRoomListName = convertView.findViewById<View>(R.id.item_hotel_room_list_name).asT()
            holder.itemHotelRoomListPriceUnit = convertView.findViewById<View>(R.id.item_hotel_room_list_price_unit).asT()
            holder.itemHotelRoomListPrice = convertView.findViewById<View>(R.id.item_hotel_room_list_price).asT()
            holder.itemHotelRoomListQi = convertView.findViewById<View>(R.id.item_hotel_room_list_qi).asT()
            holder.itemHotelRoomListDesc = convertView.findViewById<View>(R.id.item_hotel_room_list_desc).asT()
            holder.itemHotelRoomInfoPay = convertView.findViewById<View>(R.id.item_hotel_room_info_pay).asT()
            holder.itemHotelRoomInfoZhixiao = convertView.findViewById<View>(R.id.item_hotel_room_info_zhixiao).asT()
            holder.itemHotelRoomListWei = convertView.findViewById<View>(R.id.item_hotel_room_list_wei).asT()
            holder.itemArrowIv = convertView.findViewById(R.id.group_arrow_iv) as ImageView
            holder.guarantee = convertView.findViewById<View>(R.id.item_hotel_room_info_guarantee).asT()
            holder.out = convertView.findViewById<View>(R.id.item_hotel_room_info_out).asT()
            holder.paytype = convertView.findViewById<View>(R.id.item_hotel_room_info_paytype).asT()
            holder.paytype2 = convertView.findViewById<View>(R.id.item_hotel_room_info_paytype2).asT()
            holder.book = convertView.findViewById<View>(R.id.item_hotel_room_info_book_tv).asT()
            holder.tvNoTickets = convertView.findViewById<View>(R.id.item_train_detail_sub_book_tv3).asT()
            holder.itemLayout = convertView.findViewById(R.id.ll_item) as LinearLayout
            holder.tvCancleType = convertView.findViewById(R.id.hotel_detail_cancle_type) as TextView?
            convertView.tag = holder
        } else {
            holder = convertView.tag as GroupViewHolder
        }
        //对view中的内容进行填充
        val dto = groupRooms!![groupPosition]
        holder!!.itemHotelRoomListName!!.text = dto.rname

        // A null or empty windows is replaced with "" on the DTO itself, so this bind changes the
        // shared RoomDTO, not only the text shown.
        val windows = if (TextUtils.isEmpty(dto.windows)) {
            dto.windows = ""
            dto.windows
        } else {
            dto.windows
        }
        // desc is built from up to four optional parts, each with its own " | " separator except
        // the bed description. For example, windows "1", floor "5", area "20" and bedDesc "X" join
        // as the window label, then "5" with its floor suffix, then "20" with its area suffix,
        // then "X".
        var desc: String =
                when (windows) {
                    "0" -> "无窗 | "
                    "1" -> "有窗 | "
                    "2" -> "部分有 | "
                    else -> ""
                }

        if (!TextUtils.isEmpty(dto.floor)) {
            desc = desc + dto.floor + "楼层 | "
        }

        if (!TextUtils.isEmpty(dto.area)) {
            desc = desc + dto.area + "平米 | "
        }

        if (!TextUtils.isEmpty(dto.bedDesc)) {
            desc = desc + dto.bedDesc
        }

        holder.itemHotelRoomListDesc!!.text = desc


        // An out-of-stock room gets the #898989 colours and _g_ drawables. The else branch
        // restores the normal set, since a recycled view may carry either.
        if (dto.isOutOfStock) {
            holder.itemHotelRoomListPrice!!.setTextColor(Color.parseColor("#898989"))
            holder.itemHotelRoomListPriceUnit!!.setTextColor(Color.parseColor("#898989"))
            holder.itemHotelRoomListQi!!.setTextColor(Color.parseColor("#898989"))
            holder.itemHotelRoomListName!!.setTextColor(Color.parseColor("#898989"))
            holder.guarantee!!.setTextColor(Color.parseColor("#898989"))
            holder.paytype!!.setTextColor(Color.parseColor("#898989"))
            holder.paytype2!!.setTextColor(Color.parseColor("#898989"))
            holder.itemHotelRoomInfoPay!!.setTextColor(Color.parseColor("#898989"))
            holder.itemHotelRoomInfoPay!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)
            holder.tvCancleType!!.setTextColor(Color.parseColor("#898989"))
            holder.paytype!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)

            holder.paytype2!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)
            holder.tvCancleType!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)

            holder.itemHotelRoomInfoZhixiao!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_theme_frame_g_shape)
            holder.itemHotelRoomListWei!!.setTextColor(Color.parseColor("#898989"))
            holder.itemHotelRoomListWei!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_g_shape)
        } else {
            holder.itemHotelRoomInfoZhixiao!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_theme_frame_shape)
            holder.paytype!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
            holder.paytype2!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
            holder.paytype2!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.itemHotelRoomInfoPay!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
            holder.itemHotelRoomInfoPay!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.tvCancleType!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_blue_shape)

            holder.paytype!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.itemHotelRoomListWei!!.setTextColor(Utils.getColor(R.color.frame_color_FF4C2D))
            holder.itemHotelRoomListWei!!.background = Utils.getDrawable(R.drawable.hotel_pay_way_frame_shape)
            holder.tvCancleType!!.setTextColor(Color.parseColor("#0079FF"))
            holder.guarantee!!.setTextColor(Utils.getColor(R.color.text_color_d21478))
            holder.itemHotelRoomListPrice!!.setTextColor(Utils.getColor(R.color.price))
            holder.itemHotelRoomListPriceUnit!!.setTextColor(Utils.getColor(R.color.price))
            holder.itemHotelRoomListQi!!.setTextColor(Utils.getColor(R.color.price))
            holder.itemHotelRoomListName!!.setTextColor(Color.parseColor("#383F4F"))
        }


        // lowAverage must be non-null. It is rounded to a whole number and shown without further
        // formatting, unlike the child's averageRate.
        holder.itemHotelRoomListPrice!!.text = Math.round(dto.lowAverage!!).toString()
        holder.itemHotelRoomInfoPay!!.visibility = if (dto.isEnterprise) View.VISIBLE else View.GONE
        // isAgreement is checked after isD, so when both are true the agreement label is the one
        // shown. The view is visible if either flag is set.
        if (dto.isD) {
            holder.itemHotelRoomInfoZhixiao!!.text = "直销"
        }
        if (dto.isAgreement) {
            holder.itemHotelRoomInfoZhixiao!!.text = "协议"
        }
        holder.itemHotelRoomInfoZhixiao!!.visibility = if (dto.isAgreement || dto.isD) View.VISIBLE else View.GONE
        // Same rule as the child row, but keyed on the room's lowAverage instead of one plan's
        // averageRate.
        if (weiDescLists != null && weiDescLists!!.size > 0) {
            val rules = AppUtils.getRules(weiDescLists, dto.lowAverage!!)
            println("oooooisShowWeiControl" + rules.size + " dlow " + dto.lowAverage)
            if (rules != null && rules.size > 0) {
                holder.itemHotelRoomListWei!!.visibility = View.VISIBLE
            } else {
                holder.itemHotelRoomListWei!!.visibility = View.GONE
            }

        } else {
            holder.itemHotelRoomListWei!!.visibility = View.GONE
        }

        // Loads the room image as a bitmap, showing the placeholder mipmap until it arrives, and
        // caches with DiskCacheStrategy.ALL.
        Glide.with(context)     //配置上下文
                .asBitmap()
                .load(dto.imageUrl)      //设置图片路径
                .apply(RequestOptions().placeholder(R.mipmap.hoteldetails_roomtypeslist_defaultpicture)
                .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(holder.itemHotelRoomListIcon!!)
        if (isExpanded) {
            holder.itemArrowIv!!.setImageResource(R.drawable.nhotellist_next_normal)        //当组展开时
        } else {
            holder.itemArrowIv!!.setImageResource(R.drawable.nhotellist_next_normal_arrow)        //当组合并时
        }

        if (dto.rateplans != null && dto.rateplans.size > 0) {
            holder.itemArrowIv!!.visibility = View.VISIBLE
        } else {
            holder.itemArrowIv!!.visibility = View.GONE
        }


        var room: RatePlanDTO? = null
        // room is set only for exactly one plan, so zero plans and two or more plans both take the
        // else branch below.
        if (dto.rateplans != null && dto.rateplans.size == 1) {
            room = dto.rateplans[0]
        }
        // Single-plan case: the group row itself carries the plan's payment labels, cancel type
        // and book button, so the user can book without expanding.
        if (Utils.isNotNull(room)) {
            holder.cuxiao!!.visibility = if (room!!.isPromotion) View.VISIBLE else View.GONE
            val isComp = room!!.settlement == "Enterprise"
            val isSelf = "SelfPay" == room!!.paymentType

            holder.paytype!!.text = if (isSelf) "现付" else "预付"

            holder.paytype2!!.text = if (isSelf) "个人到店付" else ""

            holder.paytype2!!.visibility = if (isSelf) View.VISIBLE else View.GONE

            holder.book!!.visibility = View.VISIBLE
            holder.tvNoTickets!!.visibility = View.GONE
            holder.itemArrowIv!!.visibility = View.GONE

            holder.tvCancleType!!.visibility = View.VISIBLE
            holder.tvCancleType!!.text = AppUtils.getCancleType(room!!.refundType)

            // Same bookable rule as the child rows: currentalloment of 0 or more with a true
            // status. Both values must be non-null.
            val ts = room!!.currentalloment!!
            val status = room!!.status!!
            if (ts >= 0 && status) {
                holder.tvNoTickets!!.visibility = View.GONE
                holder.book!!.visibility = View.VISIBLE
            } else {
                holder.tvNoTickets!!.visibility = View.VISIBLE
                holder.book!!.visibility = View.GONE
            }


            // Same nested label rule as the child's guarantee text, applied to the single plan.
            holder.guarantee!!.text = if (isSelf) "现付" + if (room!!.isGuarantee) "/担保" else "" else if (isComp) "" else "预付"
            holder.guarantee!!.visibility = View.VISIBLE
        } else {
            holder.cuxiao!!.visibility = View.GONE
            holder.itemHotelRoomInfoPay!!.visibility = View.GONE
            holder.paytype2!!.visibility = View.GONE
            holder.tvNoTickets!!.visibility = View.VISIBLE
            holder.book!!.visibility = View.GONE
            holder.guarantee!!.visibility = View.GONE
            holder.tvCancleType!!.visibility = View.GONE
        }


        // This block runs last and has the final say on tvNoTickets. A room that is not out of
        // stock always hides it, even a single plan that failed the bookable test above. An
        // out-of-stock room shows it only when the arrow is hidden.
        if (dto.isOutOfStock) {
            if (holder.itemArrowIv!!.visibility == View.VISIBLE) {
                if (isExpanded) {
                    holder.itemArrowIv!!.setImageResource(R.drawable.nhotellist_next_normal_g)        //当组展开时
                } else {
                    holder.itemArrowIv!!.setImageResource(R.drawable.nhotellist_next_normal_arrow_g)        //当组合并时
                }
                holder.tvNoTickets!!.visibility = View.GONE
            } else {
                holder.tvNoTickets!!.visibility = View.VISIBLE
            }
            holder.itemHotelRoomListPrice!!.setTextColor(Utils.getColor(R.color.color_999))
            holder.itemHotelRoomListPriceUnit!!.setTextColor(Utils.getColor(R.color.color_999))

        } else {
            holder.tvNoTickets!!.visibility = View.GONE
        }


        // A single-plan room routes row taps to onSetClick and every other room to onEditClick.
        // The arrow and the book button get onItemClick and onUseClick. All of them receive the
        // RoomDTO and the group position.
        holder.itemLayout!!.setOnClickListener(if (Utils.isNotNull(room)) groupListener!!.onSetClick(groupRooms!![groupPosition], groupPosition) else groupListener!!.onEditClick(groupRooms!![groupPosition], groupPosition))
        holder.itemArrowIv!!.setOnClickListener(groupListener!!.onItemClick(groupRooms!![groupPosition], groupPosition))
        holder.book!!.setOnClickListener(groupListener!!.onUseClick(groupRooms!![groupPosition], groupPosition))

        return convertView!!
    }


    /**
     * Every child is selectable, so the list's own child-click callbacks fire alongside the
     * handlers set in getChildView.
     */
    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return true
    }
}
