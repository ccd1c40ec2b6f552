/*
 * Balance response whose card count and balance amount are both kept as strings, so callers must
 * parse them before comparing or adding. Both getters return null until set.
 */
package cn.pridalio.youjifu.pridalio_youjifu_taxfree.entity.responses;

/**
 * 类功能描述: 账户余额实体
 */
public class BanlanceResEntity {
    private String cardCount;
    private String balanceAmount;

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public void setBalanceAmount(String balanceAmount) {
        this.balanceAmount = balanceAmount;
    }

    public String getCardCount() {
        return cardCount;
    }

    public void setCardCount(String cardCount) {
        this.cardCount = cardCount;
    }
}
