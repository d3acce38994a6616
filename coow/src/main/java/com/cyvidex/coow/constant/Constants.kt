/*
 * Holds fixed values for the whole app: a page size, a user type, label lists for pickers, label
 * arrays paired with code arrays, area categories nested in two levels, and monitor identifiers.
 * The plain lists carry no codes, so an entry's position is the only identifier they give. Each
 * paired array must stay in step with its partner, index by index.
 */
package com.cyvidex.coow.constant

object Constants {

    const val PAGE_SIZE = 20
    const val USER_TYPE = 0

    val LIST_SEX = listOf("男", "女")
    val LIST_ID_TYPE = listOf("身份证", "护照")
    val LIST_YES_OR_NO = listOf("是", "否")
    val LIST_VISIT_REASON = listOf("亲朋拜访", "聚会", "家教", "保洁", "其他")
    val LIST_SCVISIT_REASON = listOf("拜访教师", "家长看望学生", "送货", "领导莅临", "其他")
    val LIST_REATION = listOf(
        "本人",
        "租客",
        "丈夫",
        "妻子",
        "儿子",
        "儿媳",
        "女儿",
        "女婿",
        "父亲",
        "母亲",
        "公公",
        "婆婆",
        "岳父",
        "岳母",
        "爷爷",
        "奶奶",
        "外公",
        "外婆",
        "哥哥",
        "嫂子",
        "弟弟",
        "弟媳",
        "姐姐",
        "姐夫",
        "妹妹",
        "妹夫",
        "孙子",
        "孙媳妇",
        "孙女",
        "孙女婿",
        "外孙子",
        "外孙媳妇",
        "外孙女",
        "外孙女婿",
        "侄子",
        "侄女",
        "外甥",
        "外甥女",
        "表兄弟",
        "表姐妹",
        "舅舅",
        "舅母",
        "姨",
        "姨父",
        "姑姑",
        "姑父",
        "堂兄弟",
        "堂姐妹",
        "伯伯",
        "伯母",
        "叔叔",
        "婶婶",
        "其他亲属"
    )
    val LIST_REPROT_TYPE =
        listOf("社区管理", "社区部件", "社区治安", "环境保护", "安全生产", "公共咨询")
    val LIST_FAULT_TYPE =
        listOf("公共电梯", "供水设施", "供电设施", "消防设施", "照明设施", "房屋主体设施", "其他公共设施")
    val LIST_PREVENTIVE_TYPE =
        listOf("电信诈骗", "治安", "火灾", "贷款诈骗", "安全", "防盗", "反诈", "网络诈骗", "其他")
    val LIST_CAR_COLOR = listOf("蓝牌", "黄牌", "绿牌", "黑牌", "白牌")

    /**
     * VISITOR_REASON and VISITOR_REASONCODE are read in parallel, so index i of one matches index
     * i of the other. Both must keep five entries in the same order. The labels repeat
     * LIST_SCVISIT_REASON item for item.
     */
    val VISITOR_REASON: Array<String> =
        arrayOf("拜访教师", "家长看望学生", "送货", "领导莅临", "其他")
    val VISITOR_REASONCODE = intArrayOf(0, 1, 2, 3, 4)

    val AREA_TYPE = arrayOf("社区服务和管理机构", "商贸场所", "服务业场所", "公共场所", "居住场所", "其他场所")

    /**
     * Inner array i holds the subtypes of AREA_TYPE[i]; for example, index 4 (居住场所) has the single
     * subtype 社区小区. Both must keep six entries. The outer value is an ArrayList, so code holding
     * it can still change it although the property is a val.
     */
    val AREA_SON_TYPE: ArrayList<Array<String>> = arrayListOf(
        arrayOf("医疗机构", "监所", "民政服务机构", "校园"),
        arrayOf("农贸市场", "商场超市", "餐饮场所"),
        arrayOf("会展场所", "旅游场所", "文化娱乐场所", "体育场所", "酒店宾馆"),
        arrayOf("场站码头", "交通工具", "公园"),
        arrayOf("社区小区"),
        arrayOf("其他")
    )


    /**
     * CARDTYPE pairs with CARDTYPECODE by index (身份证 → 0, 护照 → 1) and repeats the labels of
     * LIST_ID_TYPE.
     */
    val CARDTYPE: Array<String> = arrayOf("身份证", "护照")
    val CARDTYPECODE = intArrayOf(0, 1)


    // 监控
     val MONITOR_PARTNER_ID = "25"

     /**
      * Five fixed 32-character hex identifiers, kept in the order listed.
      */
     val MONITOR_LIST: List<String> = listOf(
        "00ed185df66e44dea8dae0f8b1cb9d15",
        "064b959b9212464ca22508590ae30edd",
        "07f670bd585749f59974e0cc5519019e",
        "082410674b50493e852da6ab414db607",
        "0984dfdcf295472da1ee03b4c5941aa7"
    )

}
