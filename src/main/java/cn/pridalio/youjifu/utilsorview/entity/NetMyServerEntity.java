/*
 * Declares an empty class with no fields, methods or implemented interfaces.
 */
package cn.pridalio.youjifu.utilsorview.entity;

public class NetMyServerEntity {

}
