package servlets;

import conference.RegistrationBean;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;
import java.util.Vector;

import javax.servlet.RequestDispatcher;
import javax.servlet.ServletContext;
import javax.servlet.ServletException;
import javax.servlet.annotation.WebServlet;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Servlet implementation class FindRegistration
 */

@WebServlet("/FindRegistration")
public class FindRegistration extends HttpServlet {
	private static final long serialVersionUID = -1L;

	
	
    /**
     * Find and display a Registration Bean for the matching confirmation number 
     * value supplied in the confirmnum request parameter.
     * Ensures that confirmnum is numeric before looking for a registration 
     * with a matching confirmation number.
     */
    
	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response) 
			throws ServletException, IOException {

		response.setContentType("text/html");
		PrintWriter out = response.getWriter();
		out.println("<html><body>");
		
		// Get the confirmnum parameter and ensure that it is numeric
		int confirmNum = -1;
		String confirmNumParam = request.getParameter("confirmnum");
		try {
			// Integer.parseInt throws NumberFormatException for a missing (null), empty,
			// non-numeric or out-of-int-range value, so all of these get the same message. A
			// leading sign is accepted, so "-3" parses and simply matches nothing.
			confirmNum = Integer.parseInt(confirmNumParam);
		} catch (NumberFormatException exc) {
			out.println("Please enter an all-numeric confirmation number");
			out.println("</body></html>");
			return;
		}
		// The list is rebuilt on every request, so only confirmation numbers 1 and 2 can match,
		// and each date is the time of this request.
		Vector<RegistrationBean> registrations = buildRegistrationList();
		boolean found = false;
		for (RegistrationBean rb : registrations) {
			// Find matching RegistrationBean.
			// Dispatch to JSP display page if successful
			// or display appropriate error message.
			if (rb.getConfirmationNumber() != confirmNum) continue;
			request.setAttribute ("registration", rb);
			ServletContext ctx = getServletContext();
			RequestDispatcher disp;
			disp = ctx.getRequestDispatcher("/DisplayRegistration.jsp");
			disp.forward (request, response);
			found = true;
			// Stop at the first match. The found flag keeps the not-found message from printing
			// after a forward.
			break;
		}
		if (!found) out.println(
				"Confirmation number " + confirmNum + " not found!");
		out.println("</body></html>");
	}
	
	// Build small db by manually constructing and saving new RegistrationBeans
	public Vector<RegistrationBean> buildRegistrationList() {
		Vector<RegistrationBean> registrations = new Vector<RegistrationBean>();
		RegistrationBean rb = new RegistrationBean();
		rb.setConfirmationNumber(1);
		rb.setName("Alex Sample");
		rb.setDate(new Date());
		rb.setAddress("123 Elm");
		rb.setCity("Iowa City");
		rb.setState("IA");
		rb.setZip("54433");
		rb.setAttendees(3);
		rb.setCds(1);
		rb.setGuildmember(true);
		registrations.add(rb);
		// A fresh bean is needed because the Vector holds references. Reusing the first object
		// would make both entries show the second registration.
		rb = new RegistrationBean();
		rb.setConfirmationNumber(2);
		rb.setName("Dana Example");
		rb.setDate(new Date());
		rb.setAddress("456 Oak");
		rb.setCity("Solon");
		rb.setState("IA");
		rb.setZip("54552");
		rb.setAttendees(2);
		rb.setCds(3);
		rb.setGuildmember(false);
		registrations.add(rb);
		return registrations;
	}

	}
